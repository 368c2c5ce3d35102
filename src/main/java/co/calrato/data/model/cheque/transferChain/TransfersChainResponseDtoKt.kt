/*
 * Maps a decoded transfer-chain response to its domain type, converting each item in order.
 */
@file:JvmName("TransfersChainResponseDtoKt")

package co.calrato.data.model.cheque.transferChain

import co.calrato.domain.model.cheque.transferChain.TransfersChainResponse

fun TransfersChainResponseDto.toDomain(): TransfersChainResponse = TransfersChainResponse(
    chain = chain.map { it.toDomain() }
)
