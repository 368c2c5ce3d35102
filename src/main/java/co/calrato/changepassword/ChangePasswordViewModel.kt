/*
 * Backs a change-password screen: three text field states hold the typed passwords, and Compose
 * derived states recompute the new password's rule checks, strength and button enablement whenever
 * the new or confirm text changes. The screen reads those derived values directly and observes
 * uiState for loading and the success dialog. changePassword sends the current and new passwords
 * to ProfileRepository in viewModelScope, reports the outcome through a dialog or a snackbar, then
 * clears loading.
 */
package co.calrato.changepassword

import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.calrato.core.domain.model.DataResponse
import co.calrato.domain.profile.ProfileRepository
import co.calrato.hamrahplus.designsystem.components.alert.SnackType
import co.calrato.hamrahplus.designsystem.components.password.PasswordStrength
import co.calrato.hamrahplus.designsystem.components.password.PasswordValidationState
import co.calrato.hamrahplus.designsystem.utils.SnackBarManager
import co.calrato.hamrahplus.designsystem.utils.UiText
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class ChangePasswordViewModel @Inject constructor(
    private val profileRepository: ProfileRepository
) : ViewModel() {

    private val _uiState = MutableStateFlow(ChangePasswordUiState())
    val uiState = _uiState.asStateFlow()

    val currentPass = TextFieldState()
    val newPass = TextFieldState()
    val confirmNewPass = TextFieldState()

    private val specialChars = listOf('-', '.', '+', '_', '*', '^', '%', '$', '#', '@', '!')

    private val isMinOrMaxLength by derivedStateOf {
        // The range 8..<17 accepts lengths 8 through 16, so a 16-character password passes and a
        // 17-character one fails.
        newPass.text.length in 8..<17
    }

    private val hasUpperCase by derivedStateOf {
        newPass.text.any { char ->
            char.isUpperCase()
        }
    }
    private val hasDigit by derivedStateOf {
        newPass.text.any { char ->
            char.isDigit()
        }
    }

    private val hasSpecialChar by derivedStateOf {
        // Only the eleven listed characters count, so a password whose only symbol is '&' leaves
        // this false.
        specialChars.any { newPass.text.contains(it) }
    }

    /**
     * Reading strengthPassword, declared below, works because the lambda runs only when the value
     * is read, not during construction.
     */
    val validationState by derivedStateOf {
        PasswordValidationState(
            isMinOrMaxLength = isMinOrMaxLength,
            hasUpperCase = hasUpperCase,
            hasDigit = hasDigit,
            hasSpecialChar = hasSpecialChar,
            strength = strengthPassword
        )
    }


    val isConfirmPasswordValid by derivedStateOf {
        confirmNewPass.text.isNotEmpty() && confirmNewPass.text == newPass.text
    }

    val enableAcceptButton by derivedStateOf {
        // Length must hold and GOOD needs three passed checks, so at least two of upper-case,
        // digit and special character are also required.
        isMinOrMaxLength && strengthPassword in
                listOf(PasswordStrength.GOOD, PasswordStrength.STRONG) && isConfirmPasswordValid
    }

    val strengthPassword by derivedStateOf {
        // Blank text maps to NONE even when, say, eight spaces would satisfy the length check.
        if (newPass.text.isBlank())
            PasswordStrength.NONE
        else {
            // Strength is the count of passed checks: "Abcdefg1" passes length, upper-case and
            // digit, giving 3 and so GOOD; zero passes falls to NONE.
            when (listOf(
                isMinOrMaxLength,
                hasUpperCase,
                hasDigit,
                hasSpecialChar
            ).count { condition -> condition }) {
                1 -> PasswordStrength.WEAK
                2 -> PasswordStrength.MEDIUM
                3 -> PasswordStrength.GOOD
                4 -> PasswordStrength.STRONG
                else -> PasswordStrength.NONE
            }
        }
    }

    fun changePassword(): Unit = with(_uiState) {
        // Loading is set before the coroutine starts, so the UI reflects it immediately.
        update {
            it.copy(isLoading = true)
        }
        viewModelScope.launch {
            val changePasswordResponse =
                profileRepository.changePassword(currentPass.text.toString(), newPass.text.toString())
            if (changePasswordResponse is DataResponse.Success) {
                if (changePasswordResponse.data)
                    showSuccessDialog()
                else {
                    SnackBarManager.showMessage(
                        UiText.DynamicString("عملیات تغییر رمز عبور انجام نشد"),
                        SnackType.WARNING
                    )
                }
            }
            if (changePasswordResponse is DataResponse.Error) {
                SnackBarManager.showMessage(
                    UiText.DynamicString(changePasswordResponse.message),
                    SnackType.ERROR
                )
            }
            // This runs after either branch, and for any other response type, so loading is
            // cleared once the call returns.
            update {
                it.copy(isLoading = false)
            }
        }
    }

    private fun showSuccessDialog() = with(_uiState) {
        update {
            it.copy(showSuccessDialog = true)
        }
    }

    fun hideSuccessDialog() = with(_uiState) {
        update {
            it.copy(showSuccessDialog = false)
        }
    }
}
