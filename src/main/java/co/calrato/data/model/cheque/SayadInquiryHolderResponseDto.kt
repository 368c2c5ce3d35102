/*
 * Carries the result of a Sayad cheque inquiry as a flat, serializable value, with nearly every
 * field kept as a raw string and only the holder, receiver and reason lists or code allowed to be
 * null.
 */
package co.calrato.data.model.cheque

import co.calrato.data.model.cheque.addCheque.ReceiverDto
import kotlinx.serialization.Serializable

/**
 * No property has a default, so by default decoding requires every key to be present, while
 * holders, receivers and reasonCode may hold JSON null.
 */
@Serializable
data class SayadInquiryHolderResponseDto(
    val allowedAcceptActionType: String,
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
    val holders: List<HolderDto>?,
    val locked: String,
    val reasonCode: String?,
    val receivers: List<ReceiverDto>?,
    val sayadId: String,
    val serialNumber: String,
    val seriesNumber: String,
    val sourceIban: String
)
