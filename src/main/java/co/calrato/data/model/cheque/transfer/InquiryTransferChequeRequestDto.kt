package co.calrato.data.model.cheque.transfer

import kotlinx.serialization.Serializable

/**
 * Architectural role : Data transfer object
 */
@Serializable
internal data class InquiryTransferChequeRequestDto(
    val sayadId: String
)
