/*
 * Holds the issuer inquiry result for one cheque as serializable data, with every scalar value,
 * amount and due date included, kept as a string.
 */
package co.calrato.data.model.cheque.addCheque

import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding fails when a field is missing; only reasonCode and
 * receivers may be null.
 */
@Serializable
data class ChequeInquiryIssuerResponseDto(
    val amount: String,
    val bankCode: String,
    val blockStatus: String,
    val branchCode: String,
    val chequeMedia: String,
    val chequeStatus: String,
    val chequeType: String,
    val currency: String,
    val description: String,
    val dueDate: String,
    val guaranteeStatus: String,
    val locked: String,
    val reasonCode: String?,
    val receivers: List<ReceiverDto>?,
    val sayadId: String,
    val serialNumber: String,
    val seriesNumber: String,
    val sourceIban: String
)
