/*
 * Holds immutable screen state for a loan payment: the owner lookup result and its loading flag,
 * the payment result, the chosen source deposit, and a balance defaulting to zero.
 */
package co.calrato.feature.otherLoan

import co.calrato.domain.model.loan.GetLoanOwnerInfoResponse
import co.calrato.domain.model.loan.LoanPayResponse
import co.calrato.hamrahplus.designsystem.sheet.depositSheet.DepositSheetModel

data class PayOtherLoanUiState(
    val getLoanOwnerInfoResponse: GetLoanOwnerInfoResponse? = null,
    val getOwnerInfoLoading: Boolean = false,
    val payLoanResponse: LoanPayResponse? = null,
    val selectedSource: DepositSheetModel? = null,
    val balance: Long = 0L
)
