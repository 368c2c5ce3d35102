/*
 * Builds the give-back DTO from the domain request, passing the fields by position in the DTO's
 * declared order.
 */
@file:JvmName("ChequeGiveBackRequestDtoKt")

package co.calrato.data.model.cheque.giveback

import co.calrato.domain.model.cheque.giveBack.ChequeGiveBackRequest

fun ChequeGiveBackRequest.toDto() = ChequeGiveBackRequestDto(description , sayadId)
