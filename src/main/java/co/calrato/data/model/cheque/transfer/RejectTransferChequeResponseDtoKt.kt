/*
 * Maps the serialized rejection reply to the domain RejectTransferChequeResponse, passing result
 * through unchanged.
 */
package co.calrato.data.model.cheque.transfer

import co.calrato.domain.model.cheque.RejectTransferChequeResponse

fun RejectTransferChequeResponseDto.toDomain(): RejectTransferChequeResponse {
    return RejectTransferChequeResponse(result = result)
}
