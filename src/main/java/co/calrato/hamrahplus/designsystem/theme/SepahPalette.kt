/*
 * Defines the app's two colour sets and hands the chosen one to composables through a composition
 * local. SepahPalette holds fourteen base colours. Every other property either has a fixed colour
 * or defaults to one of those base values, which works because a Kotlin default may read earlier
 * parameters. sepahLightPalette takes every default. sepahDarkPalette overrides only the base, so
 * the colours derived from the base follow it. HamrahPlusTheme picks one of the two and provides
 * it through LocalPalette, where descendants read it.
 */
package co.calrato.hamrahplus.designsystem.theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * Every property keeps its default, so this is the light set; LocalPalette also falls back to it.
 */
val sepahLightPalette = SepahPalette()
/**
 * Only the fourteen base colours are passed, and derived roles resolve against them: here divider
 * = line = 0xFF26323F and primary = goldDeep = 0xFF939FBD. Colours with fixed defaults, such as
 * error, primary1 and the label colours, keep their light values in this palette.
 */
val sepahDarkPalette = SepahPalette(
     line =               Color(0xFF26323F),
     lineStrong =         Color(0xFF2E3D4D),
     goldSoft =           Color(0xFFD9D9D9).copy(alpha = 0.05f),
     gold =               Color(0xFF2A3746),
     textFaint =          Color(0xFF444C61),
     textDim =            Color(0xFF535E79),
     textMuted =          Color(0xFF7984A1),
     textSecondary =      Color(0xFFE3E3E3),
     textPrimary =        Color(0xFFFFFFFF),
     glass =              Color(0xFFFFFFFF).copy(alpha = 0.2f),
     onSurfaceVariant =   Color(0xFFE8E8E8),
     goldDeep =           Color(0xFF939FBD),
     surface =            Color(0xFF26323F),
     surfaceVariant =     Color(0xFF2E3D4D),
)

/**
 * A read outside any provider yields the light palette. Because this is a static local, providing
 * a different palette recomposes the whole provided subtree, not only the composables that read
 * it.
 */
val LocalPalette = staticCompositionLocalOf { sepahLightPalette }

/** The dark palette under the name the splash screen and the cartable edit sheet use. */
@JvmField
val SepahDarkPalette = sepahDarkPalette

/**
 * The app's colours. The first fourteen are the base that a palette sets (sepahDarkPalette sets
 * them); every other colour the screens read defaults to one of them, so it follows the base.
 */
data class SepahPalette(
    val line: Color = Color(0xFFE3E6EB),
    val lineStrong: Color = Color(0xFFD5DAE2),
    val goldSoft: Color = Color(0xFFF4F6F9),
    val gold: Color = Color(0xFFE8EDF5),
    val textFaint: Color = Color(0xFFC4C9D2),
    val textDim: Color = Color(0xFF9AA3B2),
    val textMuted: Color = Color(0xFF6F7889),
    val textSecondary: Color = Color(0xFF3D4657),
    val textPrimary: Color = Color(0xFF1F2633),
    val glass: Color = Color(0xFFE3E9F3),
    val onSurfaceVariant: Color = Color(0xFF8E97A8),
    val goldDeep: Color = Color(0xFF1B3A6B),
    val surface: Color = Color(0xFFFFFFFF),
    val surfaceVariant: Color = Color(0xFFEEF1F6),
    // Brand and state colours
    val primary: Color = goldDeep,
    val primary1: Color = Color(0xFF2C5AA0),
    val onPrimary: Color = Color(0xFFFFFFFF),
    val secondary1: Color = gold,
    val secondary2: Color = Color(0xFFB8912F),
    val onSecondary: Color = textPrimary,
    val error: Color = Color(0xFFD32F2F),
    val success: Color = Color(0xFF2E7D32),
    val blue: Color = Color(0xFF1E63D6),
    val green: Color = Color(0xFF43A047),
    val info: Color = blue,
    val absoluteWhite: Color = Color(0xFFFFFFFF),
    // Status labels
    val label01: Color = Color(0xFF2E7D32),
    val label02: Color = Color(0xFFC62828),
    val label03: Color = Color(0xFFE68A00),
    val label04: Color = Color(0xFF6A1B9A),
    val label05: Color = Color(0xFF00838F),
    // Text and icons, strongest last
    val tertiary1: Color = textFaint,
    val tertiary2: Color = line,
    val tertiary3: Color = textMuted,
    val tertiary4: Color = textPrimary,
    val tertiary5: Color = textSecondary,
    val tertiary7: Color = textDim,
    val tertiary: Color = textMuted,
    val tertiary3_0d7: Color = textMuted.copy(alpha = 0.7f),
    val text: Color = textPrimary,
    val text2: Color = textMuted,
    val textHint: Color = textFaint,
    val gray300: Color = textDim,
    val neutral: Color = textMuted,
    val outlineVariant: Color = textDim,
    val divider: Color = line,
    val disabled: Color = surfaceVariant,
    val disable1: Color = textFaint,
    val onDisabled: Color = textMuted,
    // Surfaces
    val background1: Color = goldSoft,
    val background2: Color = surface,
    val background3: Color = surfaceVariant,
    val background4: Color = lineStrong,
    val background2_0d7: Color = surface.copy(alpha = 0.7f),
    // Top bar and bottom bar
    val headerFooter01: Color = onSurfaceVariant,
    val headerFooter02: Color = goldDeep,
    val headerFooter03: Color = surface,
    val headerBackground04: Color = glass,
)
