/*
 * Wraps the list of role entries returned for a transfer-chain inquiry.
 */
package co.calrato.domain.model.cheque.transferChain

data class TransfersChainResponse(
    val chain: List<TransfersChainItem>
)
