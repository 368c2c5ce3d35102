/*
 * Builds two typography sets on the same font family. appTypographySystem is a table of weight and
 * size pairs, read through LocalTypographySystem. AppTypography is Material's stock Typography
 * with only the font family swapped. The app table sets family, weight and size alone, while the
 * Material set keeps each default's size, weight, line height and spacing.
 */
package co.calrato.hamrahplus.designsystem.theme

import androidx.compose.material3.Typography
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * The shared builder for the table: style(FontWeight.Bold, 14) gives irsans bold at 14sp with
 * every other attribute left unspecified.
 */
private fun style(weight: FontWeight, size: Int) =
    TextStyle(fontFamily = AppFont.irsans, fontWeight = weight, fontSize = size.sp)

/** The app's styles: small 12sp, medium 14sp, large 16sp, in AppFont.irsans. */
val appTypographySystem = AppTypographySystem(
    boldSmall = style(FontWeight.Bold, 12),
    boldMedium = style(FontWeight.Bold, 14),
    boldLarge = style(FontWeight.Bold, 16),
    semiBoldSmall = style(FontWeight.SemiBold, 12),
    semiBoldMedium = style(FontWeight.SemiBold, 14),
    semiBoldLarge = style(FontWeight.SemiBold, 16),
    lightSmall = style(FontWeight.Light, 12),
    lightMedium = style(FontWeight.Light, 14),
    lightLarge = style(FontWeight.Light, 16),
    normalSmall = style(FontWeight.Normal, 12),
    normalMedium = style(FontWeight.Normal, 14),
    normalLarge = style(FontWeight.Normal, 16),
    medium = style(FontWeight.Medium, 14),
)

/** Without a provider, reads get appTypographySystem. */
val LocalTypographySystem = staticCompositionLocalOf { appTypographySystem }

/** Material's default styles in AppFont.irsans, for the Material components. */
val AppTypography = Typography().run {
    // A local extension, so each of the fifteen Material styles is copied with irsans and is
    // otherwise unchanged.
    fun TextStyle.irsans() = copy(fontFamily = AppFont.irsans)
    // The arguments are positional, so their order must match Typography's constructor: display,
    // headline, title, body and label, each from large to small.
    Typography(
        displayLarge.irsans(), displayMedium.irsans(), displaySmall.irsans(),
        headlineLarge.irsans(), headlineMedium.irsans(), headlineSmall.irsans(),
        titleLarge.irsans(), titleMedium.irsans(), titleSmall.irsans(),
        bodyLarge.irsans(), bodyMedium.irsans(), bodySmall.irsans(),
        labelLarge.irsans(), labelMedium.irsans(), labelSmall.irsans(),
    )
}
