/*
 * Fetches every assignable user for one entry and keeps only those whose role is EXECUTOR.
 */
package co.calrato.domain.kartabl.useCase

import co.calrato.core.domain.model.DataResponse
import co.calrato.domain.kartabl.repository.KartablRepository
import co.calrato.domain.model.kartabl.AssignableUser
import co.calrato.domain.model.kartabl.KartablUserRole
import javax.inject.Inject

class GetExecutersUseCase @Inject constructor(private val kartablRepository: KartablRepository) {

    suspend operator fun invoke(kartablId: String): DataResponse<List<AssignableUser>> {
        val response = kartablRepository.getAssignableUsers(kartablId)
        // A non-Success response is returned unchanged, so errors pass through. On Success a new
        // filtered list is built: four users with two executors give a two-item list, and no
        // executors give an empty Success.
        return if (response is DataResponse.Success) {
            DataResponse.Success(response.data.filter { it.role == KartablUserRole.EXECUTOR })
        } else {
            response
        }
    }
}
