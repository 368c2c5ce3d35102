/*
 * Immutable publish result holding identifiers, the unsigned PDF, a status and amounts.
 */
package co.calrato.domain.model.promissory.publish

/**
 * Every field is non-null, and amounts stay strings.
 */
data class PublishResponse (
    val id: Long,
    val requestId: String,
    val promissoryId: String,
    val unsignedPdf: String,
    val status: String,
    val tax: String,
    val baseAmount: String,
    val totalAmount: String,
    val recipientFullName: String,
    val recipientNationalCode: String
)
