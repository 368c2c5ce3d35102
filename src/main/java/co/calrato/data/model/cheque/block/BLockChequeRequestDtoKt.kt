/*
 * Maps a domain block-cheque request to its serializable DTO, passing each field through unchanged
 * by name.
 */
@file:JvmName("BLockChequeRequestDtoKt")

package co.calrato.data.model.cheque.block

import co.calrato.domain.model.cheque.BlockChequeRequest

fun BlockChequeRequest.asDto() = BLockChequeRequestDto(
    blockedReason = this.blockedReason,
    chequeNumbers = this.chequeNumbers,
    depositNumber = this.depositNumber
)
