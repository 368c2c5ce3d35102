/*
 * Holds the selected pay status, defaulting to ALL, and the loaded history list, which starts
 * empty.
 */
package co.calrato.feature.loan.loanPayHistory

import co.calrato.domain.model.loan.LoanHistoryResponse
import co.calrato.domain.model.loan.PayStatus

data class LoanPayHistoryState(
    val payStatus: PayStatus = PayStatus.ALL,
    val loanPayHistoryList: List<LoanHistoryResponse> = listOf()
)
