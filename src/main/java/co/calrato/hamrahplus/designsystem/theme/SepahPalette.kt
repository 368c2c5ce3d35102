package co.calrato.hamrahplus.designsystem.theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * Light palette uses every SepahPalette constructor default.
 */
val sepahLightPalette = SepahPalette()
/**
 * Dark palette overrides only the listed colors; any other field keeps its light default.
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
 * Static local: changing the provided palette recomposes the whole subtree. Without a provider,
 * reads get the light palette.
 */
val LocalPalette = staticCompositionLocalOf { sepahLightPalette }
