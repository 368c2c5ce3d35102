/*
 * Backs the signature detail screen by sharing the user's profile, formatting certificate data
 * read from the keystore helper, and revoking the certificate. revoke sets isLoading for the
 * length of the use case call. On success it sets isRevoked, which stays set until
 * onRevokedConsumed clears it.
 */
package co.calrato.feature.digitalsignature.signdetail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import co.calrato.core.domain.model.DataResponse
import co.calrato.core.persiandate.PersianDate
import co.calrato.core.persiandate.PersianDateFormat
import co.calrato.data.digitalsignature.DigitalSignKeystoreHelper
import co.calrato.domain.digitalsignature.uscase.RevokeCertificateUseCase
import co.calrato.domain.model.profile.UserInfo
import co.calrato.domain.profile.usecase.GetProfileInfoUseCase
import co.calrato.hamrahplus.designsystem.components.alert.SnackType
import co.calrato.hamrahplus.designsystem.utils.SnackBarManager
import co.calrato.hamrahplus.designsystem.utils.UiText

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class SignDetailViewModel @Inject constructor(
    private val digitalSignKeystoreHelper: DigitalSignKeystoreHelper,
    getProfileInfoUseCase: GetProfileInfoUseCase,
    private val revokeUseCase: RevokeCertificateUseCase
) : ViewModel() {

    /**
     * Collects the profile only while observed and keeps it alive five seconds after the last
     * subscriber leaves; UserInfo.default is shown until the first value arrives.
     */
    val userInfo: StateFlow<UserInfo> = getProfileInfoUseCase()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), UserInfo.default)
    private val _uiState = MutableStateFlow(SignDetailUiState())
    val uiState = _uiState.asStateFlow()

    fun getIssuanceDateAndTime(): String? {
        // Returns null when the keystore holds no issuance date; otherwise formats it as
        // year/month/day , hour:minute.
        val date = digitalSignKeystoreHelper.getCertificateIssuanceDate() ?: return null
        return PersianDateFormat("Y/m/d , H:i").format(date)
    }

    fun getExpiryDateAndTime(): String? {
        val date = digitalSignKeystoreHelper.getCertificateExpiryDate() ?: return null
        // Unlike the issuance date, the expiry value is wrapped in PersianDate before the same
        // pattern is applied.
        return PersianDateFormat("Y/m/d , H:i").format(PersianDate(date))
    }

    fun getIssuingCenter(): String {
        // Shows a dash when the issuer common name is null.
        return digitalSignKeystoreHelper.getIssuerCommonName() ?: "-"
    }

    fun revoke() {
        // Set before launching so the UI shows progress at once.
        _uiState.update { it.copy(isLoading = true) }
        viewModelScope.launch {
            val response =
                revokeUseCase.invoke(digitalSignKeystoreHelper.getCertificate("digital_sign_cert").encoded)
            when (response) {
                is DataResponse.Error -> {
                    SnackBarManager.showMessage(
                        UiText.DynamicString(
                            response.message
                        ), SnackType.ERROR
                    )
                }

                is DataResponse.Success -> {
                    SnackBarManager.showMessage(
                        UiText.DynamicString("گواهی امضای شما لغو شد"),
                        SnackType.SUCCESS
                    )
                    // Only success sets isRevoked; an error just shows the response message.
                    _uiState.update { it.copy(isRevoked = true) }
                }
            }
        }.invokeOnCompletion {
            // Runs however the job ends, including error or cancellation, so isLoading always
            // returns to false.
            _uiState.update { it.copy(isLoading = false) }
        }
    }

    /**
     * Resets the one-shot success flag after the screen has reacted to it.
     */
    fun onRevokedConsumed() {
        _uiState.update { it.copy(isRevoked = false) }
    }
}
