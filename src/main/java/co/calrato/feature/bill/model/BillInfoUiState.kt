/*
 * Holds the state of the single-bill payment screen as one immutable data class, whose copy() lets
 * a caller change single fields while every other field keeps its value.
 */
package co.calrato.feature.bill.model

import co.calrato.domain.model.bill.BillPayResponse
import co.calrato.domain.model.transfer.PossibleMethod
import co.calrato.hamrahplus.designsystem.components.button.OtpButtonState
import co.calrato.hamrahplus.designsystem.sheet.depositSheet.DepositFilter
import co.calrato.hamrahplus.designsystem.sheet.depositSheet.DepositSheetModel

/**
 * Every field has a default, so BillInfoUiState() is a valid start: no sheet is visible, the
 * filter is Account, balance and resendSecondsLeft are 0, canResend is true, the OTP button is
 * RequestOtp, the nullable results are null, and sourceNumber is a placeholder with id 0, dashed
 * fields and an empty expireDate.
 */
data class BillInfoUiState(
    val isVisibleDepositsSheet: Boolean = false,
    val isVisibleDoPaySheet: Boolean = false,
    val isVisibleTransferTypeSheet: Boolean = false,
    val depositFilter: DepositFilter = DepositFilter.Account,
    val balance: Long = 0,
    val possibleMethods: List<PossibleMethod> = emptyList(),
    val confirmationInfo: ConfirmationInfo? = null,
    val isLoadingBillPay: Boolean = false,
    val resendSecondsLeft: Int = 0,
    val canResend: Boolean = true,
    val otpButtonState: OtpButtonState= OtpButtonState.RequestOtp,
    val sourceNumber: DepositSheetModel = DepositSheetModel(
        id = 0,
        cardNumber = "----",
        depositNumber = "----",
        name = "----",
        isFavorite = false,
        expireDate = ""
    ),
    val billPayResponse: BillPayResponse?= null,
    val doPayErrorMessage: String?=null

    )
