/*
 * Converts the domain InquiryGiveBackRequest into its serializable DTO, passing sayadId across
 * unchanged.
 */
@file:JvmName("InquiryGiveBackRequestDtoKt")

package co.calrato.data.model.cheque.giveback

import co.calrato.domain.model.cheque.giveBack.InquiryGiveBackRequest

fun InquiryGiveBackRequest.toDto() = InquiryGiveBackRequestDto(sayadId)
