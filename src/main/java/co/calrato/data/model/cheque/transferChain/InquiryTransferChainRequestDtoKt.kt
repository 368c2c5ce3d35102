/*
 * Maps the domain inquiry request onto its serializable DTO, copying sayadId and
 * chequeHolderChainCif unchanged and converting callerInfo through its own toDto.
 */
@file:JvmName("InquiryTransferChainRequestDtoKt")

package co.calrato.data.model.cheque.transferChain

import co.calrato.domain.model.cheque.transferChain.InquiryTransferChainRequest

fun InquiryTransferChainRequest.toDto(): InquiryTransferChainRequestDto {
    return InquiryTransferChainRequestDto(
        sayadId = sayadId,
        callerInfo = callerInfo.toDto(),
        chequeHolderChainCif = chequeHolderChainCif,
    )
}
