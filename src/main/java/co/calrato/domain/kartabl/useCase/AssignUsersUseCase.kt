/*
 * Forwards a ChangeUserRequest to KartablRepository.assignUsers and returns its DataResponse
 * untouched. It mirrors RemoveUsersUseCase, which takes the same request type but sends it to
 * removeUsers.
 */
package co.calrato.domain.kartabl.useCase

import co.calrato.core.domain.model.DataResponse
import co.calrato.domain.kartabl.repository.KartablRepository
import co.calrato.domain.model.kartabl.ChangeUserRequest
import co.calrato.domain.model.kartabl.KartablUser
import javax.inject.Inject

class AssignUsersUseCase @Inject constructor(private val kartablRepository: KartablRepository) {

    suspend operator fun invoke(changeUserRequest: ChangeUserRequest): DataResponse<List<KartablUser>> {
        return kartablRepository.assignUsers(changeUserRequest)
    }
}
