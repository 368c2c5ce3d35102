/*
 * Provides composable lambdas that render the OTP sheet with fixed sample input, either on its own
 * or on the theme's background2 surface.
 */
package co.calrato.feature.forgetpassword

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import co.calrato.hamrahplus.designsystem.theme.AppTheme

object OtpSheetComposables {
    internal val otpSheetContent =
        @Composable {
            // The second argument is passed by position as null and onAction does nothing, so
            // interactions have no effect; the OTP field starts filled with 123456.
            OtpSheet(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = 32.dp,
                            vertical = 24.dp,
                        ),
                null,
                onAction = {},
                otpFieldState = rememberTextFieldState("123456"),
            )
        }

    internal val otpSheetPreview =
        @Composable {
            Surface(
                color = AppTheme.palette.background2,
            ) {
                otpSheetContent()
            }
        }
}
