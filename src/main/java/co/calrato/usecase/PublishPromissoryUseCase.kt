/*
 * Publishes a promissory after rebuilding the request so that the recipient's personal fields
 * reach the repository only for REAL recipients. The use case copies the caller's PublishRequest
 * field by field into a new one. It clears national code, phone and full name for any other
 * recipient type. It keeps the due date only when the recipient is REAL and dueDateType is
 * DUE_DATE.
 */
package co.calrato.usecase

import co.calrato.domain.model.promissory.DueDateType
import co.calrato.domain.model.promissory.RecipientType
import co.calrato.domain.model.promissory.publish.PublishRequest
import co.calrato.repository.PromissoryRepository
import javax.inject.Inject

class PublishPromissoryUseCase @Inject constructor(
    private val promissoryRepository: PromissoryRepository
) {
    suspend operator fun invoke(publishRequest: PublishRequest, dueDateType: DueDateType) =
        promissoryRepository.publishPromissory(
            PublishRequest(
                recipientType = publishRequest.recipientType,
                iban = publishRequest.iban,
                recipientNationalCode = if (publishRequest.recipientType == RecipientType.REAL)
                    publishRequest.recipientNationalCode else null,
                recipientPhone = if (publishRequest.recipientType == RecipientType.REAL)
                    publishRequest.recipientPhone else null,
                recipientFullName = if (publishRequest.recipientType == RecipientType.REAL)
                    publishRequest.recipientFullName else null,
                paymentPlace = publishRequest.paymentPlace,
                amount = publishRequest.amount,
                dueDate = if (publishRequest.recipientType == RecipientType.REAL &&
                    dueDateType == DueDateType.DUE_DATE
                ) publishRequest.dueDate else null,
                description = publishRequest.description,
                transferable = publishRequest.transferable,
                issuerAddress = publishRequest.issuerAddress,
            )
        )
}
