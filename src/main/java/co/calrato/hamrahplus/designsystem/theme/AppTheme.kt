/*
 * Reads the active palette and typography from composition locals, so these getters work only
 * inside composable code.
 */
package co.calrato.hamrahplus.designsystem.theme

import androidx.compose.runtime.Composable

object AppTheme {
    val palette: SepahPalette
        @Composable get() = LocalPalette.current

    val typography: AppTypographySystem
        @Composable get() = LocalTypographySystem.current

    /**
     * Dark mode is inferred by equality with sepahDarkPalette; any other palette counts as light.
     */
    val isDark: Boolean
        @Composable get() = palette == sepahDarkPalette
}
