package co.calrato.data.model.cheque.transfer

import co.calrato.data.model.cheque.addCheque.ReceiverDto
import co.calrato.domain.model.cheque.BlockedStatus
import kotlinx.serialization.Serializable

/**
 * Receivers is the only nullable field, so a null list still decodes; the mapper later turns it
 * into an empty list.
 */
@Serializable
data class InquiryTransferChequeResponseDto(
    val allowedTransferActionType: String,
    val amount: String,
    val blockStatus: BlockedStatus,
    val chequeMedia: String,
    val chequeStatus: String,
    val description: String,
    val dueDate: String,
    val receivers: List<ReceiverDto>?,
    val sayadId: String,
    val serialNumber: String,
    val seriesNumber: String,
    val sourceIban: String
)
