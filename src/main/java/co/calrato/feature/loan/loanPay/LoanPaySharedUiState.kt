/*
 * Holds the state shared across the loan payment screens: the chosen payment type, the paying
 * account, the loan being paid, and the success result with its share sheet flag. Each default
 * uses "---" or zero placeholders, so screens have something to render before real loan data
 * arrives.
 */
package co.calrato.feature.loan.loanPay

import co.calrato.domain.model.loan.LoanDetailResponse
import co.calrato.domain.model.loan.LoanPaySuccessData
import co.calrato.domain.model.loan.LoanPaymentType
import co.calrato.domain.model.loan.LoanResponse
import co.calrato.domain.model.loan.LoanStatus
import co.calrato.domain.model.loan.LoanType
import co.calrato.hamrahplus.designsystem.sheet.depositSheet.DepositSheetModel

/**
 * All fields have defaults, so an empty constructor call gives a usable state. The nullable fields
 * stay null until a payment type is chosen or a payment succeeds.
 */
data class LoanPaySharedUiState(
    val selectedLoanPayType: LoanPaymentType? = null,
    val loanPaySuccessData: LoanPaySuccessData? = null,
    val isShowShareSheet: Boolean = false,
    val loanDetail: LoanDetailResponse = LoanDetailResponse(
        "---",
        "---",
        0,
        "---",
        0,
        "---",
        "---",
        "---",
        "---",
        "---",
        "---",
        "---",
        "---",
    ),
    val loanResponse: LoanResponse = LoanResponse(
        beginDate = "---",
        amount = "---",
        payNumber = "---",
        endDate = "---",
        state = LoanStatus.ACTIVE,
        loanNumber = "---",
        type = LoanType.JOALE,
    ),
    val sourceNumber: DepositSheetModel = DepositSheetModel(0, "----", "----", "----", false, "")
)
