/*
 * While this composable is shown, it turns off the light appearance of the window's status and
 * navigation bars, and it restores the status bar from the system dark-theme setting when it
 * leaves. If no activity is available, it does nothing.
 */
package co.calrato.hamrahplus.designsystem.components.forceTheme

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat

@Composable
fun ForceLightStatusBar(nextPageSame: Boolean = false) {
    val isDarkTheme = isSystemInDarkTheme()

    val activity = LocalActivity.current
    val window = activity?.window
    val view = LocalView.current
    // The Unit key makes the effect run once per entry. As a result, onDispose uses the
    // nextPageSame and isDarkTheme values captured at that first run.
    DisposableEffect(Unit) {
        if (window != null) {
            val windowInsetsController = WindowCompat.getInsetsController(window, view)
            windowInsetsController.isAppearanceLightStatusBars = false
            windowInsetsController.isAppearanceLightNavigationBars =
                false
        }

        onDispose {
            // Restore the theme's status bar appearance unless the next page keeps it
            if (!nextPageSame) {
                if (window != null) {
                    val windowInsetsController = WindowCompat.getInsetsController(window, view)
                    windowInsetsController.isAppearanceLightStatusBars = !isDarkTheme
                    // Both paths leave the navigation bars non-light. Only the status bar goes
                    // back to following the theme.
                    windowInsetsController.isAppearanceLightNavigationBars =
                        false
                }
            }
        }
    }
}
