/*
 * Exposes the give-back inquiry as an injectable use case with no logic of its own.
 */
package co.calrato.domain.cheque.repository.usecase

import co.calrato.core.domain.model.DataResponse
import co.calrato.domain.cheque.repository.repository.ChequeRepository
import co.calrato.domain.model.cheque.giveBack.InquiryGiveBackRequest
import co.calrato.domain.model.cheque.giveBack.InquiryGiveBackResponse
import javax.inject.Inject

class InquiryGiveBackUseCase @Inject constructor(private val chequeRepository: ChequeRepository) {
    /**
     * Delegates straight to inquiryGiveBack. The payload is nullable, so a successful wrapper can
     * still hold no response.
     */
    suspend operator fun invoke(inquiryGiveBackRequest: InquiryGiveBackRequest): DataResponse<InquiryGiveBackResponse?> {
        return chequeRepository.inquiryGiveBack(inquiryGiveBackRequest)
    }
}
