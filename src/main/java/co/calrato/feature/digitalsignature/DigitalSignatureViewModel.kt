/*
 * Drives the digital signature screen by keeping one DigitalSignatureUiState in a StateFlow that
 * the screen observes. On creation it loads the certificate history and shows up to five entries.
 * refreshCurrentSignatureState first asks the keystore helper for a valid local certificate. If
 * there is one, it shows the remaining months and the Persian expiry date; otherwise it fetches
 * the request status from the server and maps it to a header step. An error from either use case
 * is shown as an error snack message and leaves the previous state in place.
 */
package co.calrato.feature.digitalsignature

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.calrato.core.domain.model.DataResponse
import co.calrato.core.persiandate.PersianDate
import co.calrato.core.persiandate.PersianDateFormat
import co.calrato.data.digitalsignature.DigitalSignKeystoreHelper
import co.calrato.domain.digitalsignature.uscase.GetCertificateHistoryUseCase
import co.calrato.domain.digitalsignature.uscase.GetOptStatusUseCase
import co.calrato.domain.model.ca.OptStatusType
import co.calrato.feature.digitalsignature.component.HeaderVerticalStatus
import co.calrato.feature.digitalsignature.signatureList.SignatureStatus
import co.calrato.feature.digitalsignature.signatureList.SignatureUiItem
import co.calrato.hamrahplus.designsystem.components.alert.SnackType
import co.calrato.hamrahplus.designsystem.utils.SnackBarManager
import co.calrato.hamrahplus.designsystem.utils.UiText
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.Date
import javax.inject.Inject
import kotlin.math.max

class DigitalSignatureViewModel @Inject constructor(
    private val digitalSignKeystoreHelper: DigitalSignKeystoreHelper,
    private val getOptStatusUseCase: GetOptStatusUseCase,
    private val getCertificateHistoryUseCase: GetCertificateHistoryUseCase,
) : ViewModel() {
    /**
     * Only this class writes the state, and the screen sees the read-only uiState view. Every
     * change goes through update, so fields set by different coroutines don't overwrite each
     * other.
     */
    private val mutableUiState = MutableStateFlow(DigitalSignatureUiState())
    val uiState: StateFlow<DigitalSignatureUiState> = mutableUiState.asStateFlow()

    init {
        // Runs in viewModelScope, so the history load is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            // Load the certificate history when the ViewModel is created
            loadFirst10thHistory()
        }.invokeOnCompletion {
            // Runs whether the job finishes normally, fails or is cancelled, so the history
            // spinner is always turned off.
            mutableUiState.update { it.copy(isLoadingHistory = false) }
        }
    }

    /**
     * Returns the certificate expiry date, formatted as a Persian date (Y/m/d), or an empty string if it doesn't exist.
     */
    fun getCertificateExpiryDate(): String {
        return digitalSignKeystoreHelper
            .getCertificateExpiryDate()
            ?.let { PersianDateFormat.format(PersianDate(it), "Y/m/d") } ?: ""
    }

    /**
     * The number of months until the certificate expires, using the certificate expiry date,
     * or an empty string if the certificate expiry date doesn't exist.
     */
    fun monthsUntilExpiry(): String {
        // With no expiry date, the caller gets an empty string rather than a count.
        val certificateExpiryDate = digitalSignKeystoreHelper.getCertificateExpiryDate() ?: return ""
        val currentDate = Date()
        val differenceInMillis = certificateExpiryDate.time - currentDate.time
        // Long integer division by 86,400,000 ms per day drops partial days, so 95.7 days left
        // gives 95.
        val differenceInDays = differenceInMillis / (1000 * 60 * 60 * 24)
        // A month is counted as 30 days and the result is truncated: 95 days gives 3, 29 days
        // gives 0, and an expiry 40 days in the past gives -1.
        val remainingMonths = differenceInDays / 30

        // max clamps negative counts to 0, so an expired certificate shows 0 followed by the fixed
        // suffix.
        return "${
            max(
                0L,
                remainingMonths,
            )
        } ماه"
    }

    /**
     * Only reached when there is no valid local certificate. On Error it shows a snack message and
     * leaves the current state untouched.
     */
    private suspend fun updateUiStateFromServer() {
        when (val response = getOptStatusUseCase()) {
            is DataResponse.Error -> SnackBarManager.showMessage(
                UiText.DynamicString(
                    response.message
                ), SnackType.ERROR
            )

            is DataResponse.Success -> {
                mutableUiState.update {
                    it.copy(
                        currentSignatureState = response.data.status.asUiState(),
                        isPaymentDone = response.data.status == OptStatusType.PAYMENT_DONE
                    )
                }
            }
        }
    }

    /**
     * Payment statuses, EKYC_FAILED, NEW and NO_OPT all map to EKYC_REQUIRED. EKYC_DONE and
     * DETAIL_SUBMITTED map to the waiting step, and approved and rejected get their own steps. Any
     * other status, such as VALID or INVALID, gives NoActiveSignature.
     */
    private fun OptStatusType.asUiState() = when (this) {
        OptStatusType.PAYMENT_VERIFIED -> {
            SignatureState.InProgressRequest(HeaderVerticalStatus.EKYC_REQUIRED)
        }

        OptStatusType.PAYMENT_DONE -> {
            SignatureState.InProgressRequest(HeaderVerticalStatus.EKYC_REQUIRED)
        }

        OptStatusType.PAYMENT_FAILED -> {
            SignatureState.InProgressRequest(HeaderVerticalStatus.EKYC_REQUIRED)
        }

        OptStatusType.EKYC_DONE -> {
            SignatureState.InProgressRequest(HeaderVerticalStatus.EKYC_WAITING)
        }

        OptStatusType.EKYC_APPROVED -> {
            SignatureState.InProgressRequest(HeaderVerticalStatus.EKYC_APPROVED)
        }

        OptStatusType.EKYC_REJECTED -> {
            SignatureState.InProgressRequest(HeaderVerticalStatus.EKYC_NOT_APPROVED)
        }

        OptStatusType.EKYC_FAILED -> {
            SignatureState.InProgressRequest(HeaderVerticalStatus.EKYC_REQUIRED)
        }

        OptStatusType.DETAIL_SUBMITTED -> {
            SignatureState.InProgressRequest(HeaderVerticalStatus.EKYC_WAITING)
        }

        OptStatusType.NEW -> {
            SignatureState.InProgressRequest(HeaderVerticalStatus.EKYC_REQUIRED)
        }

        OptStatusType.NO_OPT -> {
            SignatureState.InProgressRequest(HeaderVerticalStatus.EKYC_REQUIRED)
        }

        else -> SignatureState.NoActiveSignature
    }

    /**
     * Fetches the certificate history from the [getCertificateHistoryUseCase]
     * and puts the first 5 entries into the UI state's history.
     */
    suspend fun loadFirst10thHistory() {
        // This function sets isLoadingHistory but never clears it, so callers must reset it themselves,
        // as init does.
        mutableUiState.update { it.copy(isLoadingHistory = true) }
        // On Error the history keeps its previous list, and only a snack message is shown.
        when (val response = getCertificateHistoryUseCase()) {
            is DataResponse.Error -> {
                SnackBarManager.showMessage(
                    UiText.DynamicString(
                        response.message
                    ), SnackType.ERROR
                )
            }

            is DataResponse.Success -> {
                // Keeps at most five entries in the order the server returned them. A shorter list
                // is used whole, and an empty one clears the history. Each row pairs a fixed label
                // with the creation time or expiry as given.
                val history = response.data.take(5).map {
                    SignatureUiItem(
                        id = it.id.toString(),
                        title = "گواهی امضا",
                        rows = listOf(
                            "تاریخ صدور" to it.creationTime,
                            "تاریخ ابطال" to it.expiry
                        ),
                        status = it.status.asSignStatus()
                    )
                }

                mutableUiState.update {
                    it.copy(history = history)
                }
            }
        }
    }

    /**
     * Only INVALID and VALID have their own mapping; every other status is shown as EXPIRED.
     */
    private fun OptStatusType.asSignStatus(): SignatureStatus {
        return when (this) {
            OptStatusType.INVALID -> SignatureStatus.CANCELED
            OptStatusType.VALID -> SignatureStatus.ACTIVE
            else -> {
                SignatureStatus.EXPIRED
            }
        }
    }
    fun refreshCurrentSignatureState() {
        // isLoadingCurrentSignatureState is set before launching so the indicator shows at once. The completion
        // handler clears it even on cancellation.
        mutableUiState.update { it.copy(isLoadingCurrentSignatureState = true) }
        viewModelScope.launch {
            // The local keystore check takes priority, so the server is queried only when no valid
            // certificate is found.
            if (digitalSignKeystoreHelper.hasValidCertificate()) {
                mutableUiState.update {
                    // Both values read the expiry from the helper separately; if it returns none,
                    // both become empty strings.
                    it.copy(
                        currentSignatureState = SignatureState.HasActiveSignature(
                            monthUntilExpiry = monthsUntilExpiry(),
                            expiryDate = getCertificateExpiryDate()
                        )
                    )
                }
            } else {
                updateUiStateFromServer()
            }
        }.invokeOnCompletion {
            mutableUiState.update { it.copy(isLoadingCurrentSignatureState = false) }
        }
    }
}
