/*
 * Holds a shared composable lambda that renders LoginOtpForm with a no-op action handler and fixed
 * mobile value.
 */
package co.calrato.feature.login

import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:property-naming")
internal val `lambda_1420552900`: @Composable () -> Unit =
    @Composable {
        LoginOtpForm(
            onAction = {},
            mobile = "09120000000",
        )
    }
