/*
 * Drives a forgotten-password reset screen. It reads a national code from the navigation route and
 * scores the new password typed into Compose text fields, enabling the accept button only for a
 * long enough, strong enough password that is confirmed. generateResetPasswordTicket requests an
 * SMS ticket and, on success, opens an OTP sheet that shares this view model's OTP field, form
 * state flow and action handler, then starts a resend countdown. Sheet actions come back through
 * handleOtpFormAction to either request a new ticket or submit the OTP with the new password
 * through resetPassword. Errors from both use cases are shown as snack bar messages.
 */
package co.calrato.feature.forgetpassword

import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import co.calrato.core.domain.model.DataResponse
import co.calrato.core.navigation.FeatureEntry
import co.calrato.core.navigation.Navigator
import co.calrato.domain.GenerateResetPasswordTicketUseCase
import co.calrato.domain.ResetPasswordUseCase
import co.calrato.domain.model.auth.TicketMediaType
import co.calrato.domain.model.auth.TicketServiceType
import co.calrato.domain.model.auth.forgetpassword.ResetPasswordRequest
import co.calrato.domain.model.auth.forgetpassword.ResetPasswordTicketRequest
import co.calrato.feature.ForgetPasswordOtpSheetRoute
import co.calrato.feature.register.otp.OtpFormAction
import co.calrato.hamrahplus.designsystem.components.alert.SnackType
import co.calrato.hamrahplus.designsystem.components.password.PasswordStrength
import co.calrato.hamrahplus.designsystem.components.password.PasswordValidationState
import co.calrato.hamrahplus.designsystem.utils.SnackBarManager
import co.calrato.hamrahplus.designsystem.utils.UiText
import co.calrato.hamrahplus.ui.resouces.R
import co.calrato.sheet.api.SheetNavigator
import javax.inject.Inject
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class NewPasswordViewModel
    @Inject
    constructor(
        val resetPasswordUseCase: ResetPasswordUseCase,
        val generateResetPasswordTicketUseCase: GenerateResetPasswordTicketUseCase,
        val navigator: Navigator,
        val savedStateHandle: SavedStateHandle,
        val sheetNavigator: SheetNavigator,
    ) : ViewModel() {
        // Holds the running countdown so a later ticket request can cancel it first; otherwise two
        // loops would decrement and publish conflicting seconds into the same form state.
        private var otpTimerJob: Job? = null
        // Decoded from the saved navigation arguments; its nationalCode is the only value sent
        // with the ticket request.
        val route = savedStateHandle.toRoute<NewPasswordScreen>()

        private val _uiState = MutableStateFlow(NewPasswordUiState())
        val uiState = _uiState.asStateFlow()

        // Both password fields are read inside the derivedStateOf blocks below, so every edit
        // recomputes the checks, the strength and the button state.
        val newPass = TextFieldState()
        val confirmNewPass = TextFieldState()
        // Handed to the OTP sheet for input; its text is later sent as the ticket when resetting
        // the password.
        val otpFieldState = TextFieldState()

        /**
         * List of special characters counted towards password strength.
         *
         * It is used to validate the strength of a user-provided password by checking if it
         * contains at least one special character from this list.
         */
        private val specialChars = listOf('-', '.', '+', '_', '*', '^', '%', '$', '#', '@', '!')

        /**
         * Checks if the password length is within the acceptable range (between 8 and 16).
         */
        private val isMinOrMaxLength by derivedStateOf { newPass.text.length in 8..16 }

        /**
         * Checks if the password contains at least one uppercase letter.
         */
        private val hasUpperCase by derivedStateOf { newPass.text.any { it.isUpperCase() } }

        /**
         * Checks if the password contains at least one digit.
         */
        private val hasDigit by derivedStateOf { newPass.text.any { it.isDigit() } }

        /**
         * Checks if the password contains at least one special character from the allowed list.
         */
        private val hasSpecialChar by derivedStateOf { newPass.text.any { it in specialChars } }

        /**
         * Calculates the strength of the password based on the number of validation criteria that pass.
         */
        val strengthPassword by derivedStateOf {
            // Blank input, including whitespace only, reports NONE without counting the four
            // checks.
            if (newPass.text.isBlank()) return@derivedStateOf PasswordStrength.NONE
            val checks = listOf(isMinOrMaxLength, hasUpperCase, hasDigit, hasSpecialChar)
            // Strength is the number of passing checks. For example "Abcdefg1" passes length,
            // uppercase and digit but has no listed special character, so 3 gives GOOD. Zero
            // passes falls to NONE.
            when (checks.count { it }) {
                1 -> PasswordStrength.WEAK
                2 -> PasswordStrength.MEDIUM
                3 -> PasswordStrength.GOOD
                4 -> PasswordStrength.STRONG
                else -> PasswordStrength.NONE
            }
        }

        /**
         * Provides the current password validation state, including individual validation checks and the overall strength.
         */
        val validationState by derivedStateOf {
            PasswordValidationState(
                isMinOrMaxLength = isMinOrMaxLength,
                hasUpperCase = hasUpperCase,
                hasDigit = hasDigit,
                hasSpecialChar = hasSpecialChar,
                strength = strengthPassword,
            )
        }

        // Countdown length in seconds, used both as the starting value shown in the sheet and as
        // the loop counter in startOtpResendTimer.
        private val otpResendSeconds = 120
        private val _otpFormState = MutableStateFlow(OtpFormState())
        val otpFormState = _otpFormState.asStateFlow()

        /**
         * Validates if the confirm password matches the new password.
         *
         * @return `true` if the confirm password is not empty and matches the new password, `false` otherwise.
         */
        val isConfirmPasswordValid by derivedStateOf {
            confirmNewPass.text.isNotEmpty() && confirmNewPass.text == newPass.text
        }

        // Length is required on its own, not only through the count. "A1#" passes uppercase, digit
        // and special for GOOD, but at 3 characters it keeps the button disabled. "abcdefg1"
        // passes only length and digit, so MEDIUM also keeps it disabled.
        val enableAcceptButton by derivedStateOf {
            (isConfirmPasswordValid && isMinOrMaxLength && strengthPassword in listOf(PasswordStrength.GOOD, PasswordStrength.STRONG))
        }

        // Used for both the first request and every resend. Each success shows the sheet again and
        // restarts the countdown from the full value.
        fun generateResetPasswordTicket() {
            viewModelScope.launch {
                val response =
                    generateResetPasswordTicketUseCase(
                        ResetPasswordTicketRequest(
                            ticketMediaType = TicketMediaType.SMS,
                            ticketServiceType = TicketServiceType.RESET_STATIC_PASSWORD,
                            nationalCode = route.nationalCode,
                        ),
                    )

                if (response is DataResponse.Success) {
                    val data = response.data
                    // The sheet gets the same otpFieldState and otpFormState instances, so OTP
                    // input and countdown or loading updates made here appear in it. The bound
                    // onAction reference sends its actions back to this view model.
                    sheetNavigator.show(
                        ForgetPasswordOtpSheetRoute(
                            mobileNumber = data.mobileNumber,
                            onAction = ::handleOtpFormAction,
                            otpFieldState = otpFieldState,
                            otpFormState = otpFormState,
                        ),
                    )
                    startOtpResendTimer()
                }
                // The message from the error response is shown as is. With neither Success nor
                // Error, nothing is shown and no sheet opens.
                if (response is DataResponse.Error) {
                    SnackBarManager.showMessage(message = UiText.DynamicString(response.message), type = SnackType.ERROR)
                }
            }
        }

        private fun handleOtpFormAction(action: OtpFormAction) {
            when (action) {
                is OtpFormAction.ResendOtp -> {
                    // A resend goes through the full ticket flow, so it also re-shows the sheet
                    // and resets the timer.
                    generateResetPasswordTicket()
                }

                is OtpFormAction.OnSubmit -> {
                    resetPassword()
                }
            }
        }

        fun resetPassword() {
            viewModelScope.launch {
                // Sets the loading flag before the request so the sheet can show progress.
                _otpFormState.update { it.copy(isLoading = true) }
                val response =
                    resetPasswordUseCase(
                        ResetPasswordRequest(
                            ticket = otpFieldState.text.toString(),
                            newPassword = newPass.text.toString(),
                        ),
                    )
                if (response is DataResponse.Success) {
                    // Closes the OTP sheet before leaving for the auth entry.
                    sheetNavigator.dismiss()
                    navigator.navigate(FeatureEntry.AuthEntry) {
                        popUpTo(FeatureEntry.AuthEntry) {
                            inclusive = true // یعنی خود AuthEntry هم حذف بشه و stackش تمیز بشه
                        }
                    }
                    SnackBarManager.showMessage(
                        message = UiText.StringResource(R.string.reset_password_success),
                        type = SnackType.SUCCESS,
                    )
                }
                if (response is DataResponse.Error) {
                    SnackBarManager.showMessage(message = UiText.DynamicString(response.message), type = SnackType.ERROR)
                }
                // Clears the loading flag after both the success and the error branch.
                _otpFormState.update { it.copy(isLoading = false) }
            }
        }

        private fun startOtpResendTimer() {
            // Cancels any earlier countdown so only one loop writes to the form state.
            otpTimerJob?.cancel()
            otpTimerJob =
                viewModelScope.launch {
                    // Resets the form at the start, disabling resend and showing the full 120
                    // seconds.
                    _otpFormState.update { it.copy(canResendOtp = false, resendOtpSecondsLeft = otpResendSeconds) }

                    var secondsLeft = otpResendSeconds
                    if (secondsLeft <= 0) return@launch

                    // Each pass waits one second, decrements, then publishes the new value.
                    // canResendOtp turns true only on the pass that reaches zero, after 120
                    // passes, and the loop ends there.
                    do {
                        delay(1.seconds)
                        secondsLeft--
                        _otpFormState.update { it.copy(resendOtpSecondsLeft = secondsLeft, canResendOtp = secondsLeft == 0) }
                    } while (secondsLeft > 0)
                }
        }
    }
