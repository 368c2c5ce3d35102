/*
 * Wraps content in the app theme. It picks the dark or light palette from darkTheme, sets the
 * system bar icon appearance on the hosting activity's window, then provides the palette and
 * typography locals around MaterialTheme.
 */
package co.calrato.hamrahplus.designsystem.theme

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat

/**
 * تم اپ: پالت سپاه + تایپوگرافی.
 *
 * - darkTheme: انتخاب پالت تیره یا روشن
 * - dynamicColor: استفاده نمی‌شود
 */
@Composable
fun HamrahPlusTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    dynamicColor: Boolean = true,
    content: @Composable () -> Unit,
) {
    val palette = if (darkTheme) sepahDarkPalette else sepahLightPalette

    // ظاهر نوار وضعیت و نوار ناوبری را تنظیم کن
    val view = LocalView.current
    // LocalActivity is null when no activity hosts the composition, and the bar appearance is then
    // left unchanged.
    val activity = LocalActivity.current
    val window = activity?.window
    // Status bar icons turn dark on the light theme and light on the dark one, while navigation
    // bar icons stay light-coloured in both themes.
    if (window != null) {WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars = !darkTheme
        WindowCompat.getInsetsController(window, view).isAppearanceLightNavigationBars =false }

    CompositionLocalProvider(
        LocalPalette provides palette,
        LocalTypographySystem provides appTypographySystem
    ) {
        MaterialTheme(
            typography = AppTypography,
            content = content,
        )
    }
}
