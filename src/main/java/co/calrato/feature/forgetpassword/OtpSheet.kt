/*
 * Renders a one-time code entry sheet: a title with the mobile number, a code field, a submit
 * button and a resend row. OtpSheet replaces a null mobile with "-" and hands everything to
 * OtpSheetContent, which only draws the UI and reports taps through onAction as
 * OtpFormAction.OnSubmit or OtpFormAction.ResendOtp. The typed code, loading flag and countdown
 * all come from the caller, so this code keeps no state beyond the default remembered field state.
 */
package co.calrato.feature.forgetpassword

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentType
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import co.calrato.feature.login.R
import co.calrato.feature.register.otp.OtpFormAction
import co.calrato.hamrahplus.designsystem.components.button.PrimaryButton
import co.calrato.hamrahplus.designsystem.components.button.SmallTextButton
import co.calrato.hamrahplus.designsystem.components.text.Bold11
import co.calrato.hamrahplus.designsystem.components.text.Medium14
import co.calrato.hamrahplus.designsystem.components.text.Regular14
import co.calrato.hamrahplus.designsystem.components.textfield.OtpField
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme
import java.util.Locale

@Composable
fun OtpSheet(
    modifier: Modifier = Modifier,
    mobile: String?,
    onAction: (OtpFormAction) -> Unit,
    otpFieldState: TextFieldState = rememberTextFieldState(),
    isLoading: Boolean = false,
    canResend: Boolean = false,
    resendSecondsLeft: Int = 0
) {
    // The null-to-"-" substitution means the title's format argument is never null.
    OtpSheetContent(
        modifier = modifier,
        onAction = onAction,
        mobile = mobile ?: "-",
        otpFieldState = otpFieldState,
        isLoading = isLoading,
        canResend = canResend,
        resendSecondsLeft = resendSecondsLeft
    )
}

@Composable
private fun OtpSheetContent(
    modifier: Modifier = Modifier,
    onAction: (OtpFormAction) -> Unit,
    mobile: String,
    otpFieldState: TextFieldState = rememberTextFieldState(),
    isLoading: Boolean = false,
    canResend: Boolean = false,
    resendSecondsLeft: Int = 0
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // animateContentSize animates this column's height when its children change size, such as
        // when the resend row swaps between the button and the countdown.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .animateContentSize(),
            verticalArrangement = Arrangement.spacedBy(24.dp)
        ) {
            Medium14(
                text = stringResource(R.string.otp_form_title, mobile),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
            )

            // The SmsOtpCode content type lets autofill offer a code received by SMS. Passing
            // false to semantics keeps this node from merging its children's semantics.
            OtpField(
                modifier = Modifier
                    .fillMaxWidth()
                    .semantics(false) { contentType = ContentType.SmsOtpCode },
                otpFieldState = otpFieldState
            )

            // Submit is enabled only at exactly 6 characters, so 5 or 7 keep it disabled. OnSubmit
            // carries no text, so the handler must read the code from the same otpFieldState
            // passed in here.
            PrimaryButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp),
                text = stringResource(R.string.otp_form_submit_btn),
                isLoading = isLoading,
                onClick = { onAction(OtpFormAction.OnSubmit) },
                enable = otpFieldState.text.length == 6
            )

            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {

                // When canResend is true, resendSecondsLeft is ignored. Otherwise it is split into
                // minutes and seconds, so 75 shows "01:15" and 0 shows "00:00".
                if (canResend) {
                    SmallTextButton(
                        onClick = { onAction(OtpFormAction.ResendOtp) },
                        colors = ButtonDefaults.textButtonColors(
                            contentColor = AppTheme.palette.primary
                        ),
                        text = stringResource(R.string.otp_resend_btn)
                    )
                } else {
                    // Countdown shown as mm:ss until resend becomes available
                    Bold11(
                        text = String.format(
                            Locale.getDefault(),
                            "%02d:%02d",
                            resendSecondsLeft / 60,
                            resendSecondsLeft % 60
                        ),
                        color = AppTheme.palette.primary
                    )
                }

                // This label is shown after both the resend button and the countdown, with a 3dp
                // gap.
                Regular14(
                    text = stringResource(R.string.otp_resend_label),
                    modifier = Modifier.padding(start = 3.dp),
                    color = AppTheme.palette.tertiary4
                )
            }
        }
    }
}

@Preview
@Composable
private fun OtpSheetPreview() {
    HamrahPlusTheme {
        // With the defaults, the field is empty, so submit is disabled. Because canResend is
        // false, the countdown reads "00:00".
        OtpSheetContent(
            modifier = Modifier.fillMaxWidth(),
            onAction = {},
            mobile = "09120000000",
        )
    }
}
