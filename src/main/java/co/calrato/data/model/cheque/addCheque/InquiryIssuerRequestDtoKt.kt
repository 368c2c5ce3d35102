/*
 * Maps the domain issuer-inquiry request onto its serializable DTO, copying sayadId unchanged.
 */
@file:JvmName("InquiryIssuerRequestDtoKt")

package co.calrato.data.model.cheque.addCheque

import co.calrato.domain.model.cheque.addCheque.InquiryIssuerRequest

fun InquiryIssuerRequest.toDto(): InquiryIssuerRequestDto =
    InquiryIssuerRequestDto(sayadId = this.sayadId)
