/*
 * Fetches certificate history for the current user by reading the profile first, then querying the
 * CA repository with its customer number as user id.
 */
package co.calrato.domain.digitalsignature.uscase

import co.calrato.domain.digitalsignature.repository.CaRepository
import co.calrato.domain.model.ca.CAItemRequest
import co.calrato.domain.profile.usecase.GetProfileInfoUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.first

class GetCertificateHistoryUseCase @Inject constructor(
    private val caRepository: CaRepository,
    private val getUserInfoUseCase: GetProfileInfoUseCase
) {
    suspend operator fun invoke() = caRepository.getCAHistory(
        CAItemRequest(
            userId = getUserInfoUseCase.invoke().first().customerNumber.toLong()
        )
    )
}
