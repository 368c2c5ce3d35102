/*
 * Renders the one-time-code step of registration: a title with the mobile number, a code field, a
 * submit button animated as a shared element, and a resend row. The form keeps no state of its own
 * beyond the field state it may be given. Loading, whether resend is allowed and the seconds left
 * all come from the caller, which must also drive the countdown. Submit goes out as
 * OtpFormAction.OnSubmit through onAction, while resend uses the separate onClickResend callback.
 */
package co.calrato.feature.register.otp

import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import co.calrato.feature.login.R
import co.calrato.hamrahplus.designsystem.components.button.PrimaryGradientButton
import co.calrato.hamrahplus.designsystem.components.button.SmallTextButton
import co.calrato.hamrahplus.designsystem.components.forceTheme.ForceLightStatusBar
import co.calrato.hamrahplus.designsystem.components.text.Bold11
import co.calrato.hamrahplus.designsystem.components.text.Regular11
import co.calrato.hamrahplus.designsystem.components.text.Regular14
import co.calrato.hamrahplus.designsystem.components.textfield.OtpField
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme
import co.calrato.hamrahplus.designsystem.utils.LocalTranstionScope
import co.calrato.hamrahplus.designsystem.utils.LocalVisibilityTransitionScope

/**
 * The default otpFieldState is remembered inside this call, so a caller that needs to read the
 * entered code must create the state itself and pass it in.
 */
@OptIn(ExperimentalSharedTransitionApi::class)
@Composable
fun OtpForm(
    modifier: Modifier = Modifier,
    onAction: (OtpFormAction) -> Unit,
    mobile: String,
    otpFieldState: TextFieldState = rememberTextFieldState(),
    isLoading: Boolean = false,
    canResend: Boolean = false,
    resendSecondsLeft: Int = 0,
    onClickResend: () -> Unit = {},

    ) {

    // Both locals must be provided by an enclosing composition, and error() makes a missing one
    // fail composition with an IllegalStateException.
    val owner = LocalTranstionScope.current ?: error("SharedTransitionScope notfound")
    val scop = LocalVisibilityTransitionScope.current ?: error("VisibilityTransitionScope notfound")
    ForceLightStatusBar(true)

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(24.dp),
            horizontalAlignment = Alignment.Start,

            ) {
            Regular14(
                text = stringResource(R.string.otp_form_title, mobile),
                modifier = Modifier
                    .fillMaxWidth()
            )
            OtpField(
                modifier = Modifier
                    .fillMaxWidth(),
                otpFieldState = otpFieldState
            )
            // Bringing the SharedTransitionScope into scope lets sharedElement and
            // rememberSharedContentState resolve. The button then animates with whichever element
            // in the same transition uses the key "submit".
            with(owner) {
                // The button is enabled only when the field holds exactly six characters, so five
                // or seven characters both leave it disabled.
                PrimaryGradientButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .sharedElement(
                            rememberSharedContentState("submit"),
                            scop
                        ),
                    text = stringResource(R.string.otp_form_submit_btn),
                    onClick = { onAction(OtpFormAction.OnSubmit) },
                    isLoading = isLoading,
                    enable = otpFieldState.text.length == 6

                )
            }

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 16.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (canResend) {
                    // Show the resend button when the timer is done
                    SmallTextButton(
                        onClick = onClickResend,
                        text = stringResource(R.string.otp_resend_btn),
                        colors = ButtonDefaults.textButtonColors(contentColor = AppTheme.palette.primary)
                    )
                } else {
                    // Seconds are split into a zero-padded mm:ss value, so 75 seconds gives 1 and
                    // 15 and shows "01:15", and 0 shows "00:00". The formatter uses the current
                    // Compose locale's platform locale, so digit shapes follow that locale.
                    val minutes = resendSecondsLeft / 60
                    val seconds = resendSecondsLeft % 60
                    val timeLeftText = String.format(
                        Locale.current.platformLocale,
                        "%02d:%02d",
                        minutes,
                        seconds
                    )
                    // The colour is rebuilt from the packed value of the palette's primary colour.
                    Bold11(
                        text = timeLeftText,
                        color = Color(AppTheme.palette.primary.value),
                    )
                }
                // The label follows the same canResend choice as the row above. Only the
                // resend-available text comes from a string resource, while the countdown text is
                // a fixed literal.
                Regular11(
                    text = if (canResend) {
                        stringResource(R.string.otp_resend_label)
                    } else {
                        "زمان باقی مانده برای ارسال مجدد کد"
                    },
                    modifier = Modifier.padding(start = 3.dp),
                    color = Color(AppTheme.palette.tertiary4.value)
                )
            }


        }
    }
}

/**
 * With every default in place, the preview shows an empty field, a disabled submit button and the
 * countdown at "00:00".
 */
@Preview(showBackground = true, showSystemUi = true)
@Composable
private fun OtpFormPreview() {
    HamrahPlusTheme {
        OtpForm(
            onAction = {},
            mobile = "09123456789"
        )
    }

}
