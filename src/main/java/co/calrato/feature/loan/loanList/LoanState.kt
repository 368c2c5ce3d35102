/*
 * Holds the immutable UI state for the loan list screen: the chosen status filter, the loaded
 * loans, and flags for the option sheet, the detail view and the pay type sheet. It also holds two
 * loading flags, one for the list and one for the detail.
 */
package co.calrato.feature.loan.loanList

import co.calrato.domain.model.loan.LoanDetailResponse
import co.calrato.domain.model.loan.LoanResponse
import co.calrato.domain.model.loan.LoanStatus
import co.calrato.domain.model.loan.LoanType
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * As a data class, each change is made through copy(), so a new state is emitted instead of the
 * old one being changed.
 */
data class LoanState(
    val loanStatus: LoanStatus = LoanStatus.ACTIVE,
    val loanList: ImmutableList<LoanResponse> = persistentListOf(),
    val isVisibleOptionSheet:Boolean = false,
    val selectedLoan : LoanResponse = LoanResponse(
        beginDate = "---",
        amount = "0.0",
        payNumber = "---",
        endDate = "---",
        state = LoanStatus.ACTIVE,
        loanNumber = "---",
        type = LoanType.JOALE
    ),
    val isVisibleLoanDetail: Boolean = false,
    val isLoadingLoanDetail: Boolean = false,
    val loanDetail: LoanDetailResponse = LoanDetailResponse(
        automaticPaymentAccountNumber = "---",
        countOfMaturedUnpaid = "---",
        countOfPaid = 0,
        cbLoanNumber = "---",
        countOfUnpaid = 0,
        discount = "---",
        penalty = "---",
        totalMaturedUnpaidAmount = "---",
        totalPaidAmount = "---",
        totalUnpaidAmount = "---",
        totalSettlementAmount = "---",
        totalDebt = "---",
        ownerFullName = "---",
    ),
    val isVisiblePayTypeSheet: Boolean = false,
    val isLoading: Boolean = false,
)
