package co.calrato.data.model.cheque.transfer

import kotlinx.serialization.Serializable

/**
 * Architectural role : Data transfer object
 */
@Serializable
data class InquiryTransferChequeRequestDto(
    val sayadId: String
)
