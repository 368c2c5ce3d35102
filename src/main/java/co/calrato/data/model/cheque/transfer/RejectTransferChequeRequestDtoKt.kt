/*
 * Copies a domain RejectTransferChequeRequest into its serializable DTO, passing description and
 * sayadId through unchanged.
 */
package co.calrato.data.model.cheque.transfer

import co.calrato.domain.model.cheque.RejectTransferChequeRequest

fun RejectTransferChequeRequest.toDto(): RejectTransferChequeRequestDto {
    return RejectTransferChequeRequestDto(
        description = description, sayadId = sayadId
    )
}
