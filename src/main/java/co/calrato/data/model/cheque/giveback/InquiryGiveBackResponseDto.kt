/*
 * Holds the serialized reply to a cheque give-back inquiry, with every field kept as a raw string
 * except holders; the mapping file turns it into the domain InquiryGiveBackResponse.
 */
package co.calrato.data.model.cheque.giveback

import co.calrato.data.model.cheque.HolderDto
import kotlinx.serialization.Serializable

@Serializable
data class InquiryGiveBackResponseDto(
    val allowedGiveBackActionType: String,
    val amount: String,
    val blockStatus: String,
    val chequeMedia: String,
    val chequeStatus: String,
    val description: String,
    val dueDate: String,
    val holders: List<HolderDto>,
    val sayadId: String,
    val serialNumber: String,
    val seriesNumber: String,
    val sourceIban: String
)
