/*
 * Builds the serializable request DTO from the domain request by copying its Sayad ID unchanged.
 */
@file:JvmName("SayadInquiryHolderRequestDtoKt")

package co.calrato.data.model.cheque

import co.calrato.domain.model.cheque.sayadInquiryHolder.SayadInquiryHolderRequest

internal fun SayadInquiryHolderRequest.toDto(): SayadInquiryHolderRequestDto = SayadInquiryHolderRequestDto(
    sayadId = sayadId,
)
