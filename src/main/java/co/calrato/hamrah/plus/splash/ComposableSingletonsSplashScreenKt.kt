/*
 * Holds one composable lambda that renders SplashScreen filling the screen with a fixed version
 * label, leaving onFinish at its empty default.
 */
package co.calrato.hamrah.plus.splash

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Preview content for the splash screen.
public object `ComposableSingletons$SplashScreenKt` {
    internal val `lambda$-1280451668`: @Composable () -> Unit = {
        SplashScreen(
            modifier = Modifier.fillMaxSize(),
            appVersion = "Version: ۱۴.۲۵.۳",
        )
    }
}
