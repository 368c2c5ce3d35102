/*
 * Drives the inquiry payment screen by starting two independent loads on creation: payment data
 * and a status check. Both run in viewModelScope and write to one state flow, each touching only
 * its own loading and error fields. Errors are shown in a global snackbar and also kept in state.
 * A PAYMENT_VERIFIED status sends a one-shot Unit effect through a conflated channel so the screen
 * can react once.
 */
package co.calrato.feature.digitalsignature.ekyc.inquiryPaymentScreen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.calrato.core.domain.model.DataResponse
import co.calrato.domain.digitalsignature.uscase.GetOptStatusUseCase
import co.calrato.domain.digitalsignature.uscase.InitCertificateUseCase
import co.calrato.domain.model.ca.OptStatusType
import co.calrato.feature.digitalsignature.ekyc.model.InquiryPaymentState
import co.calrato.hamrahplus.designsystem.components.alert.SnackType
import co.calrato.hamrahplus.designsystem.utils.SnackBarManager
import co.calrato.hamrahplus.designsystem.utils.UiText
import jakarta.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class InquiryPaymentViewModel @Inject constructor(
    private val initCertificateUseCase: InitCertificateUseCase,
    private val getOptStatusUseCase: GetOptStatusUseCase,
) : ViewModel() {
    /**
     * All changes go through update with copy, so the two concurrent loads replace only the fields
     * they set.
     */
    private val _uiState = MutableStateFlow(InquiryPaymentState())
    val uiState: StateFlow<InquiryPaymentState>
        get() = _uiState.asStateFlow()
    /**
     * CONFLATED keeps only the latest unsent signal, so send never suspends and several
     * verifications before collection collapse into one.
     */
    private val effectChannel = Channel<Unit>(Channel.CONFLATED)
    val effect: Flow<Unit>
        get() = effectChannel.receiveAsFlow()

    /**
     * Both calls only launch coroutines, so this order sets launch order, not completion order.
     */
    init {
        checkOptStatus()
        getPaymentData()
    }

    /**
     * Public so it can be called again to retry; the error is cleared first so a retry shows
     * loading rather than the old error.
     */
    fun getPaymentData() {
        viewModelScope.launch {
            _uiState.update { it.copy(isLoadingPaymentData = true, paymentDataErrorText = null) }
            val response = initCertificateUseCase()
            when (response) {
                is DataResponse.Error -> {
                    SnackBarManager.showMessage(
                        UiText.DynamicString(response.message),
                        type = SnackType.ERROR,
                    )
                    _uiState.update {
                        it.copy(
                            isLoadingPaymentData = false,
                            paymentDataErrorText = response.message,
                        )
                    }
                }

                is DataResponse.Success -> {
                    _uiState.update {
                        it.copy(
                            isLoadingPaymentData = false,
                            paymentDataErrorText = null,
                            paymentData = response.data,
                        )
                    }
                }
            }
        }
    }

    fun checkOptStatus() {
        viewModelScope.launch {
            _uiState.update { it.copy(isLoadingOptStatus = true, optStatusErrorText = null) }
            when (val response = getOptStatusUseCase()) {
                is DataResponse.Error -> {
                    SnackBarManager.showMessage(
                        UiText.DynamicString(response.message),
                        type = SnackType.ERROR,
                    )
                    // The stored text is the server message plus a fixed suffix, while the
                    // snackbar shows the bare message.
                    _uiState.update {
                        it.copy(
                            isLoadingOptStatus = false,
                            optStatusErrorText = response.message + " لطفا کمی بعد مجدد تلاش کنید",
                        )
                    }
                }

                is DataResponse.Success -> {
                    _uiState.update { it.copy(isLoadingOptStatus = false, optStatusErrorText = null) }
                    // Any other status only clears the loading flag and sends no effect.
                    if (response.data.status == OptStatusType.PAYMENT_VERIFIED) {
                        // If nothing is collecting yet, the signal waits in the channel, so a
                        // screen that starts collecting later still receives it.
                        effectChannel.send(Unit)
                    }
                }
            }
        }
    }
}
