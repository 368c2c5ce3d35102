/*
 * Result of publishing a guarantee: its identifiers and status, an unsigned PDF held as a string,
 * and the recipient and guaranteed note details.
 */
package co.calrato.domain.model.promissory.publish

/**
 * Every field is non-null, and the note's dates stay plain strings rather than parsed dates.
 */
data class PublishGuaranteeResponse(
    val id: Long,
    val requestId: String,
    val promissoryId: String,
    val unsignedPdf: String,
    val status: String,
    val recipientFullName: String,
    val recipientNationalCode: String,
    val guaranteedNoteDueDate: String,
    val guaranteedNoteCreationDate: String,
    val guaranteedNoteAgentName: String,
    val guaranteedNoteAmount: Long,
    val guaranteedNoteIssuerIban: String,
    val guaranteedNoteIssuerMobileNumber: String,
    val guaranteedNoteIssuerFullName: String,
    val guaranteedNoteIssuerNationalCode: String
)
