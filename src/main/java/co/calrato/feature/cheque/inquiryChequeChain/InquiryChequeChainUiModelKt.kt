/*
 * Builds the UI model from a transfer-chain response by sorting the chain's customers into the
 * three role groups.
 */
package co.calrato.feature.cheque.inquiryChequeChain

import co.calrato.domain.model.cheque.transferChain.ChequeChainRole
import co.calrato.domain.model.cheque.transferChain.TransfersChainResponse

/**
 * Chain order is kept within each group, customers from several entries with the same role are
 * merged into one list, and entries with any other role are dropped.
 */
internal fun TransfersChainResponse.toUiModel(): InquiryChequeChainUiModel =
    InquiryChequeChainUiModel(
        issuer = chain
            .filter { it.role == ChequeChainRole.ISSUER }
            .flatMap { it.customers },
        receiver = chain
            .filter { it.role == ChequeChainRole.RECEIVER }
            .flatMap { it.customers },
        transferee = chain
            .filter { it.role == ChequeChainRole.TRANSFEREE }
            .flatMap { it.customers },
    )
