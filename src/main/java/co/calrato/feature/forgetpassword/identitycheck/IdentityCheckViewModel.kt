/*
 * Drives the identity check step by holding the national code and card number text fields and
 * deriving whether confirming is allowed. matchIdentity sends both values to the matching use case
 * and waits for the result. A true result navigates to ConfirmCardScreen with the same two values,
 * while a false result or an error shows an error snackbar. The uiState isLoading flag is raised
 * before the call and lowered after the result is handled.
 */
package co.calrato.feature.forgetpassword.identitycheck

import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.calrato.core.domain.model.DataResponse
import co.calrato.core.navigation.Navigator
import co.calrato.domain.MatchIdentityWithFinancialUseCase
import co.calrato.domain.model.auth.forgetpassword.MatchIdentityRequest
import co.calrato.feature.forgetpassword.ConfirmCardScreen
import co.calrato.hamrahplus.designsystem.components.alert.SnackType
import co.calrato.hamrahplus.designsystem.utils.SnackBarManager
import co.calrato.hamrahplus.designsystem.utils.UiText
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class IdentityCheckViewModel @Inject constructor(
    private val matchIdentityUseCase: MatchIdentityWithFinancialUseCase,
    private val navigator: Navigator
) : ViewModel() {

    /**
     * Only matchIdentity writes this flow, and callers observe it through the read-only uiState.
     */
    private val _uiState = MutableStateFlow(IdentityCheckUiState())
    val uiState = _uiState.asStateFlow()

    /**
     * Both fields are read when the request is built and again when navigating after the response.
     */
    val nationalCode: TextFieldState = TextFieldState()
    val cardNumber: TextFieldState = TextFieldState()

    /**
     * This is true only when the national code has exactly 10 characters and the card number
     * exactly 16, so lengths of 10 and 15 give false. As derived state, it is recomputed whenever
     * either field's text changes.
     */
    val enableConfirmButton by derivedStateOf {
        nationalCode.text.length == 10 && cardNumber.text.length == 16
    }

    fun matchIdentity() {
        viewModelScope.launch {
            // The flag is set before the use case suspends, so the UI can show progress while it
            // waits.
            _uiState.value = _uiState.value.copy(isLoading = true)

            // Argument order matters: the national code goes first, then three nulls, then the
            // card number last.
            val request = MatchIdentityRequest(
                nationalCode.text.toString(),
                null,
                null,
                null,
                cardNumber.text.toString()
            )

            val response = matchIdentityUseCase(request)

            when (response) {
                is DataResponse.Success -> {
                    val isVerified = response.data

                    // The success data is used as a Boolean, where true means the entered identity
                    // matched.
                    if (isVerified) {
                        navigator.navigate(
                            ConfirmCardScreen(
                                cardNumber = cardNumber.text.toString(),
                                nationalCode = nationalCode.text.toString()
                            )
                        )
                    } else {
                        // A false result is a mismatch rather than an error, so a fixed message is
                        // shown and there is no navigation.
                        SnackBarManager.showMessage(
                            UiText.DynamicString(
                                "متاسفانه اطلاعات وارد شده مطابقت نداشت"
                            ), SnackType.ERROR
                        )
                    }
                }

                is DataResponse.Error -> {
                    // The message text is taken directly from the error response.
                    SnackBarManager.showMessage(
                        UiText.DynamicString(
                            response.message
                        ),
                        SnackType.ERROR
                    )
                }

                else -> Unit
            }

            // The flag is reset after every branch, including any other DataResponse variant that
            // is ignored above.
            _uiState.value = _uiState.value.copy(isLoading = false)
        }
    }
}
