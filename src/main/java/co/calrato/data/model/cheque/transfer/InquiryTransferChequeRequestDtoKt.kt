/*
 * Converts the domain inquiry transfer cheque request into its serializable transfer object by
 * copying sayadId.
 */
@file:JvmName("InquiryTransferChequeRequestDtoKt")

package co.calrato.data.model.cheque.transfer

import co.calrato.domain.model.cheque.InquiryTransferChequeRequest

/**
 * Internal visibility keeps this mapper within the module.
 */
internal fun InquiryTransferChequeRequest.toDto(): InquiryTransferChequeRequestDto {
    return InquiryTransferChequeRequestDto(
        sayadId = sayadId
    )
}
