/*
 * Holds a shared composable lambda that draws LoginOtpScreenStateless filling all available space,
 * passing nothing but its modifier.
 */
package co.calrato.feature.login

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Suppress("ktlint:standard:property-naming")
internal val `lambda2018235605`: @Composable () -> Unit =
    @Composable {
        LoginOtpScreenStateless(
            modifier = Modifier.fillMaxSize(),
        )
    }
