/*
 * Holds the customers of a cheque's transfer chain, grouped by role, with each group empty by
 * default.
 */
package co.calrato.feature.cheque.inquiryChequeChain

import co.calrato.domain.model.cheque.transferChain.ChainCustomer

data class InquiryChequeChainUiModel(

    val issuer: List<ChainCustomer> = emptyList(),

    val receiver: List<ChainCustomer> = emptyList(),

    val transferee: List<ChainCustomer> = emptyList(),

)
