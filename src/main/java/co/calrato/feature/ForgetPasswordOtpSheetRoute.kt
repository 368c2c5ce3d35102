/*
 * Carries what the forgot-password OTP sheet needs: the number to show, the action callback, the
 * entered-code field state and the observed loading and resend state.
 */
package co.calrato.feature

import androidx.compose.foundation.text.input.TextFieldState

import co.calrato.feature.forgetpassword.OtpFormState
import co.calrato.feature.register.otp.OtpFormAction

import kotlinx.coroutines.flow.StateFlow

data class ForgetPasswordOtpSheetRoute(
    val mobileNumber: String?,
    val onAction: (OtpFormAction) -> Unit,
    val otpFieldState: TextFieldState,
    val otpFormState: StateFlow<OtpFormState>,
) :
    AuthSheetRoute {
}
