/*
 * Groups all customers that share one ChequeChainRole within a transfer chain.
 */
package co.calrato.domain.model.cheque.transferChain

data class TransfersChainItem(
    val role: ChequeChainRole,
    val customers: List<ChainCustomer>
)
