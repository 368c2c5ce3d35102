/*
 * Forwards a ChangeUserRequest to KartablRepository.removeUsers and returns its DataResponse
 * untouched. It is the counterpart of AssignUsersUseCase, which sends the same request type to
 * assignUsers.
 */
package co.calrato.domain.kartabl.useCase

import co.calrato.core.domain.model.DataResponse
import co.calrato.domain.kartabl.repository.KartablRepository
import co.calrato.domain.model.kartabl.ChangeUserRequest
import co.calrato.domain.model.kartabl.KartablUser
import javax.inject.Inject

class RemoveUsersUseCase @Inject constructor(private val kartablRepository: KartablRepository) {

    suspend operator fun invoke(changeUserRequest: ChangeUserRequest): DataResponse<List<KartablUser>> {
        return kartablRepository.removeUsers(changeUserRequest)
    }
}
