package co.calrato.promissory.model.publish

import kotlinx.serialization.Serializable

/**
 * Every property is nullable but has no default, so kotlinx.serialization still requires each key
 * in the JSON; a missing key fails decoding, while an explicit null is accepted.
 */
@Serializable
data class PublishResponseDto(
    val id: Long?,
    val requestId: String?,
    val promissoryId: String?,
    val unsignedPdf: String?,
    val status: PromissoryStatusDto?,
    val amountInfo: AmountInfoDto?,
    val recipientFullName: String?,
    val recipientNationalCode: String?,
    val guaranteedNoteDueDate: String?,
    val guaranteedNoteCreationDate: String?,
    val guaranteedNoteAgentName: String?,
    val guaranteedNoteAmount: Long?,
    val guaranteedNoteIssuerIban: String?,
    val guaranteedNoteIssuerMobileNumber: String?,
    val guaranteedNoteIssuerFullName: String?,
    val guaranteedNoteIssuerNationalCode: String?
)
