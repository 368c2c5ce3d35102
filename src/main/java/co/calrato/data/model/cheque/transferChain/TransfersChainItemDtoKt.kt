/*
 * Converts a transfer-chain item DTO to its domain form, resolving the role and mapping each
 * customer in order.
 */
@file:JvmName("TransfersChainItemDtoKt")

package co.calrato.data.model.cheque.transferChain

import co.calrato.domain.model.cheque.transferChain.ChequeChainRole
import co.calrato.domain.model.cheque.transferChain.TransfersChainItem

fun TransfersChainItemDto.toDomain(): TransfersChainItem =
    TransfersChainItem(
        role = ChequeChainRole.entries.find { it.name == role } ?: ChequeChainRole.UNKNOWN,
        customers = customers.map { it.toDomain() },
    )
