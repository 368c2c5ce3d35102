/*
 * Copies a domain deposit-owner-info request into its serializable DTO. depositNumber and payId
 * are passed by position, so their order must match the DTO constructor.
 */
@file:JvmName("DepositOwnerInfoRequestDtoKt")

package co.calrato.data.model.transfer

import co.calrato.domain.model.transfer.DepositOwnerInfoRequest

fun DepositOwnerInfoRequest.asDto(): DepositOwnerInfoRequestDto {
    return DepositOwnerInfoRequestDto(depositNumber, payId)
}
