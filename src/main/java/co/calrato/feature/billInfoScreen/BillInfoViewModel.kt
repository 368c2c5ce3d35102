/*
 * Runs a bill payment screen. It rebuilds the bill from navigation arguments, combines cards,
 * deposits and the profile into lists of payment sources, and keeps all screen state in one
 * MutableStateFlow that the UI observes. The user picks a source with setSourceNumber and asks for
 * an OTP. A successful OTP request starts a 120-second resend countdown. payBill then sends a card
 * or deposit payment request, depending on the sheet result. Every failure shows a snackbar and
 * sets doPayErrorMessage for two seconds. Whether the selected source has a card number decides
 * the source and pay type sent with the OTP request.
 */
package co.calrato.feature.billInfoScreen

import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.clearText
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute

import co.calrato.core.domain.model.DataResponse
import co.calrato.core.domain.numberutils.asCardFormat
import co.calrato.deposits.usecase.card.GetAllCardsUseCase
import co.calrato.deposits.usecase.deposit.GetAllDepositsUseCase
import co.calrato.domain.bill.uscase.BillPayByCardUseCase
import co.calrato.domain.bill.uscase.BillPayByDepositUseCase
import co.calrato.domain.bill.uscase.RequestPayBillOtpUseCase
import co.calrato.domain.model.bill.BillPayByCardRequest
import co.calrato.domain.model.bill.BillPayByDepositRequest
import co.calrato.domain.model.bill.BillPayOtpRequest
import co.calrato.domain.model.bill.BillPayType
import co.calrato.domain.model.card.CardStatusModel
import co.calrato.domain.model.deposit.DepositStatus
import co.calrato.domain.profile.usecase.GetProfileInfoUseCase
import co.calrato.feature.bill.BillInfoScreenRoute
import co.calrato.feature.bill.billListScreen.payMethod.DoPaySheetResult
import co.calrato.feature.bill.model.BillInfo
import co.calrato.feature.bill.model.BillInfoUiState
import co.calrato.hamrahplus.designsystem.components.alert.SnackType
import co.calrato.hamrahplus.designsystem.components.button.OtpButtonState
import co.calrato.hamrahplus.designsystem.sheet.depositSheet.DepositFilter
import co.calrato.hamrahplus.designsystem.sheet.depositSheet.DepositSheetModel
import co.calrato.hamrahplus.designsystem.utils.SnackBarManager
import co.calrato.hamrahplus.designsystem.utils.UiText

import jakarta.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class BillInfoViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val getAllCardsUseCase: GetAllCardsUseCase,
    private val getAllDepositsUseCase: GetAllDepositsUseCase,
    private val getProfileInfoUseCase: GetProfileInfoUseCase,
    private val requestPayBillOtpUseCase: RequestPayBillOtpUseCase,
    private val payBillByDepositUseCase: BillPayByDepositUseCase,
    private val payBillPayByCardUseCase: BillPayByCardUseCase,
) : ViewModel() {

    /**
     * The route is decoded from SavedStateHandle, and billInfo below copies its fields once when
     * the ViewModel is built.
     */
    private val billInfoScreenRoute: BillInfoScreenRoute = savedStateHandle.toRoute()

    /**
     * Every change goes through update, which copies the latest state. This way the countdown, OTP
     * and payment coroutines, which can run at the same time, only change their own fields.
     */
    private val _uiState = MutableStateFlow(BillInfoUiState())
    val uiState: StateFlow<BillInfoUiState>
        get() = _uiState.asStateFlow()

    val cvv2TextFieldState: TextFieldState = TextFieldState()
    /**
     * hideDoPaySheet clears this field, so the pay sheet reopens with an empty OTP.
     */
    val otpFiledState: TextFieldState = TextFieldState()

    val billInfo: BillInfo = BillInfo(
        amount = billInfoScreenRoute.amount,
        paid = billInfoScreenRoute.paid,
        payDate = billInfoScreenRoute.payDate,
        referenceNumber = billInfoScreenRoute.referenceNumber,
        title = billInfoScreenRoute.title,
        type = billInfoScreenRoute.type,
        billId = billInfoScreenRoute.billId,
        payId = billInfoScreenRoute.payId
    )

    /**
     * The first list holds usable cards and the second holds usable deposits, and both are
     * labelled with the profile's first and last name. Deposit entries get an empty cardNumber,
     * which is how billPayType and the OTP source tell them apart from cards. Because combine
     * waits for all three flows to emit, the pair stays empty until then. Lazily starts collection
     * at the first subscriber and keeps it running for the life of viewModelScope.
     */
    val deposits: StateFlow<Pair<List<DepositSheetModel>, List<DepositSheetModel>>> =
        combine(
            flow = getAllCardsUseCase(),
            flow2 = getAllDepositsUseCase(),
            flow3 = getProfileInfoUseCase(),
            transform = { cards, deposits, userInfo ->
                val cardsTemp = cards.filter {
                    // A card is listed only when its status is OK. For example, three cards with
                    // one of them not OK give two entries.
                    it.cardStatusModel == CardStatusModel.OK
                }.map {
                    DepositSheetModel(
                        id = it.cardId,
                        cardNumber = it.cardNumber.asCardFormat(),
                        depositNumber = it.depositNumber,
                        name = "${userInfo.firstName} ${userInfo.lastName}",
                        isFavorite = it.isFavorite,
                        expireDate = it.expireDate
                    )
                }
                val depositsTemp = deposits.filter {
                    // Only OPEN and POSITIVE_BLOCK deposits count as usable; any other status
                    // drops the deposit.
                    it.depositStatus == DepositStatus.OPEN || it.depositStatus == DepositStatus.POSITIVE_BLOCK
                }.map {
                    DepositSheetModel(
                        id = it.depositId,
                        depositNumber = it.depositNumber,
                        name = "${userInfo.firstName} ${userInfo.lastName}",
                        isFavorite = it.isFavorite,
                        expireDate = it.expireDate,
                        cardNumber = ""
                    )
                }
                cardsTemp to depositsTemp
            },
        ).stateIn(
            scope = viewModelScope,
            started = SharingStarted.Lazily,
            initialValue = emptyList<DepositSheetModel>() to emptyList()
        )

    fun hideDepositsSheet() {
        _uiState.update { old ->
            old.copy(isVisibleDepositsSheet = false)
        }
    }

    fun showDepositsSheet() {
        _uiState.update { old ->
            old.copy(isVisibleDepositsSheet = true)
        }
    }

    fun showDoPaySheet() {
        _uiState.update { old ->
            old.copy(isVisibleDoPaySheet = true)
        }
    }

    /**
     * The OTP text is cleared before the sheet is hidden, so a typed code is not shown again.
     */
    fun hideDoPaySheet() {
        otpFiledState.clearText()
        _uiState.update { old ->
            old.copy(isVisibleDoPaySheet = false)
        }
    }

    fun setFilter(depositFilter: DepositFilter) {
        _uiState.update { old ->
            old.copy(depositFilter = depositFilter)
        }
    }

    /**
     * The selected source decides the OTP source, the pay type and the fields of the payment
     * request.
     */
    fun setSourceNumber(sourceDeposit: DepositSheetModel) {
        _uiState.update { old ->
            old.copy(sourceNumber = sourceDeposit)
        }
    }

    /**
     * Length, in seconds, of the wait before another OTP can be requested.
     */
    private val otpResendSeconds = 120

    private var otpTimerJob: Job? = null

    /**
     * The previous timer is cancelled first, so a second OTP request restarts the countdown
     * instead of running two at once. The state starts at 120 and drops by one each second. While
     * the count is above zero the button shows CountingDown. When it reaches 0, canResend becomes
     * true, the button switches to Resend, and the loop ends.
     */
    private fun startOtpResendTimer() {
        otpTimerJob?.cancel()
        otpTimerJob = viewModelScope.launch {
            _uiState.update { old ->
                old.copy(
                    resendSecondsLeft = otpResendSeconds,
                    canResend = false,
                    otpButtonState = OtpButtonState.CountingDown
                )
            }
            // A local counter drives the loop, so other state updates made meanwhile cannot change
            // the remaining time.
            var secondsLeft = otpResendSeconds
            while (secondsLeft > 0) {
                delay(1000L)
                secondsLeft--
                _uiState.update { old ->
                    old.copy(
                        resendSecondsLeft = secondsLeft,
                        canResend = secondsLeft == 0,
                        otpButtonState = if (secondsLeft == 0) OtpButtonState.Resend else OtpButtonState.CountingDown
                    )
                }
            }
        }
    }

    /**
     * Builds the OTP request from the bill amount and billId and from the selected source. For
     * example, a deposit entry with cardNumber "" and depositNumber "123" sends source "123" with
     * DEPOSIT_BILL_PAYMENT.
     */
    fun requestBillPayOtp() {
        viewModelScope.launch {
            val otpRequest = BillPayOtpRequest(
                amount = billInfo.amount,
                // Falls back to the deposit number when no card is selected
                source = uiState.value.sourceNumber.cardNumber.ifBlank { null }
                    ?: uiState.value.sourceNumber.depositNumber,
                destination = billInfo.billId,
                payType = billPayType
            )
            val response = requestPayBillOtpUseCase(otpRequest)
            when (response) {
                is DataResponse.Error -> {
                    // On error the button goes back to RequestOtp so the user can retry, and the
                    // message is shown both as a snackbar and inside the sheet.
                    SnackBarManager.showMessage(
                        message = UiText.DynamicString(response.message),
                        type = SnackType.ERROR
                    )
                    _uiState.update { old ->
                        old.copy(
                            otpButtonState = OtpButtonState.RequestOtp,
                            doPayErrorMessage = response.message,
                        )
                    }
                    // Keeps the in-sheet error visible for two seconds before it is cleared.
                    delay(2000)
                    _uiState.update { old ->
                        old.copy(doPayErrorMessage = null)
                    }
                }

                is DataResponse.Success -> {
                    // The button switches to CountingDown at once. startOtpResendTimer then sets
                    // the remaining seconds and runs the countdown.
                    _uiState.update { old ->
                        old.copy(
                            otpButtonState = OtpButtonState.CountingDown,
                            doPayErrorMessage = null
                        )
                    }
                    startOtpResendTimer()
                }
            }
        }
    }

    /**
     * The loading flag is set before the request is sent. The request uses cvv2 and the OTP
     * carried by the sheet result, plus the expiry date or deposit number of the selected source.
     * Because the when is used as a value, it must cover every DoPaySheetResult case.
     */
    fun payBill(userInputsResult: DoPaySheetResult) {
        viewModelScope.launch {
            _uiState.update {
                it.copy(isLoadingBillPay = true)
            }
            val payBillResult = when (userInputsResult) {
                is DoPaySheetResult.PayByCard -> {
                    // A card payment sends the selected card number and expiry date together with
                    // the bill and pay ids.
                    payBillPayByCardUseCase(
                        BillPayByCardRequest(
                            billId = billInfo.billId,
                            cardNumber = uiState.value.sourceNumber.cardNumber,
                            cvv2 = userInputsResult.cvv2,
                            expiryDate = uiState.value.sourceNumber.expireDate,
                            otp = userInputsResult.otpCode,
                            payId = billInfo.payId
                        )
                    )
                }
                is DoPaySheetResult.PayByDeposit -> {
                    // A deposit payment needs only the deposit number, the OTP and the bill and
                    // pay ids.
                    payBillByDepositUseCase(
                        BillPayByDepositRequest(
                            billId = billInfo.billId,
                            depositNumber = uiState.value.sourceNumber.depositNumber,
                            otp = userInputsResult.otpCode,
                            payId = billInfo.payId
                        )
                    )
                }
            }
            // On error the sheet stays open with its message for two seconds. On success the sheet
            // closes, and the response is stored in billPayResponse.
            when (payBillResult) {
                is DataResponse.Error -> {
                    SnackBarManager.showMessage(
                        message = UiText.DynamicString(payBillResult.message),
                        type = SnackType.ERROR
                    )
                    _uiState.update { uiState ->
                        uiState.copy(
                            isLoadingBillPay = false,
                            doPayErrorMessage = payBillResult.message
                        )
                    }
                    // The two-second pause matches the OTP error path, so failure messages show
                    // for the same time.
                    delay(2000)
                    _uiState.update { uiState ->
                        uiState.copy(
                            doPayErrorMessage = null,
                        )
                    }
                }
                is DataResponse.Success -> {
                    _uiState.update { uiState ->
                        uiState.copy(
                            isLoadingBillPay = false,
                            isVisibleDoPaySheet = false,
                            billPayResponse = payBillResult.data,
                            doPayErrorMessage = null
                        )
                    }
                }
            }
        }
    }

    /**
     * The pay type is recomputed on every read from the current selection. A blank card number, as
     * on entries built from deposits, gives DEPOSIT_BILL_PAYMENT. Any other value gives
     * CARD_BILL_PAYMENT.
     */
    val billPayType: BillPayType
        get() = if (uiState.value.sourceNumber.cardNumber.isBlank())
            BillPayType.DEPOSIT_BILL_PAYMENT
        else
            BillPayType.CARD_BILL_PAYMENT

}
