/*
 * Renders a one-time-code login step: a title naming the mobile number, a code field, a submit
 * button, and a resend row that shows either a resend button or a countdown. All state is owned by
 * the caller, which supplies the field state, loading flag, resend flag and seconds left, and
 * receives submit through onAction and resend through onClickResend. A light and dark preview
 * renders the form inside the app theme.
 */
package co.calrato.feature.login

import android.content.res.Configuration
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
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import co.calrato.hamrahplus.designsystem.components.button.PrimaryGradientButton
import co.calrato.hamrahplus.designsystem.components.button.SmallTextButton
import co.calrato.hamrahplus.designsystem.components.text.Bold11
import co.calrato.hamrahplus.designsystem.components.text.Regular11
import co.calrato.hamrahplus.designsystem.components.text.Regular14
import co.calrato.hamrahplus.designsystem.components.textfield.OtpField
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme

/**
 * The caller should keep otpFieldState if it needs the typed code, because submit sends only
 * OtpFormAction.OnSubmit and carries no text.
 */
@Composable
fun LoginOtpForm(
    modifier: Modifier = Modifier,
    onAction: (OtpFormAction) -> Unit,
    mobile: String,
    otpFieldState: TextFieldState = rememberTextFieldState(),
    isLoading: Boolean = false,
    canResend: Boolean = false,
    resendSecondsLeft: Int = 0,
    onClickResend: () -> Unit = {},
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(24.dp)
        ) {
            // The mobile number is inserted as the format argument of the title string resource.
            Regular14(stringResource(R.string.otp_form_title, mobile), Modifier.fillMaxWidth())

            OtpField(Modifier.fillMaxWidth(), otpFieldState = otpFieldState)

            // The button is enabled only at exactly six characters; five or seven leaves it
            // disabled, and isLoading is passed through separately.
            PrimaryGradientButton(
                Modifier.fillMaxWidth(),
                { onAction(OtpFormAction.OnSubmit) },
                stringResource(R.string.otp_form_submit_btn),
                isLoading = isLoading,
                enable = otpFieldState.text.length == 6
            )

            // Row: دکمه یا تایمر + متن وسط
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 16.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // canResend picks both the left element here and the label text below, so the two
                // always switch together.
                if (canResend) {
                    SmallTextButton(
                        onClick = onClickResend,
                        text   = stringResource(R.string.otp_resend_btn),
                        colors = ButtonDefaults.textButtonColors(
                            contentColor = AppTheme.palette.primary
                        )
                    )
                } else {
                    // Seconds are split into minutes and remainder, so 125 gives 2 and 5 and shows
                    // "02:05"; the platform locale decides how the digits are written.
                    Bold11(
                        text = String.format(
                            Locale.current.platformLocale,
                            "%02d:%02d",
                            resendSecondsLeft / 60,
                            resendSecondsLeft % 60
                        ),
                        color = AppTheme.palette.primary
                    )
                }
                // When resend is not yet allowed, a fixed literal is shown instead of a string
                // resource.
                Regular11(
                    text = if (canResend)
                        stringResource(R.string.otp_resend_label)
                    else
                        "زمان باقی مانده برای ارسال مجدد کد",
                    modifier = Modifier.padding(start = 3.dp),
                    color    = AppTheme.palette.tertiary4
                )
            }
        }
    }
}

@ThemePreviews
@Composable
private fun OtpFormPreview() {
    HamrahPlusTheme {
        // With the defaults the preview shows the countdown at "00:00" and a disabled submit
        // button, since the field starts empty.
        LoginOtpForm(onAction = {}, mobile = "09120000000")
    }
}

/** Previews a composable in the light and the dark theme. */
@Preview(name = "Light")
@Preview(name = "Dark", uiMode = Configuration.UI_MODE_NIGHT_YES)
annotation class ThemePreviews
