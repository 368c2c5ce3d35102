/*
 * Holds state for choosing the paying deposit: sheet visibility, list filter, and a balance
 * starting at zero.
 */
package co.calrato.feature.loan.loanPay

import co.calrato.hamrahplus.designsystem.sheet.depositSheet.DepositFilter

data class LoanPaySelectDepositState(
    val isVisibleDepositsSheet: Boolean = false,
    val depositFilter: DepositFilter = DepositFilter.Account,
    val balance: Long = 0L,
)
