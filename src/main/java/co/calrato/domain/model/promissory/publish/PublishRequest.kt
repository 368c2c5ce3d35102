/*
 * Immutable input for publishing a promissory note, in which the recipient details other than type
 * and IBAN may be null.
 */
package co.calrato.domain.model.promissory.publish

import co.calrato.domain.model.promissory.RecipientType

/**
 * The amount stays an unparsed string.
 */
data class PublishRequest(
    val recipientType: RecipientType,
    val iban: String,
    val recipientNationalCode: String?,
    val recipientPhone: String?,
    val recipientFullName: String?,
    val paymentPlace: String?,
    val amount: String,
    val dueDate: String?,
    val description: String?,
    val transferable: Boolean,
    val issuerAddress: String
)
