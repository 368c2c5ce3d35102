/*
 * Defines the onboarding text style from a single normal-weight Pinar font resource.
 */
package co.calrato.feature.onboarding

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import co.calrato.hamrahplus.ui.resouces.R

/**
 * Pinar Typography
 *
 */
private val pinarFont = FontFamily(
    Font(
        resId = R.font.pinar,
        weight = FontWeight.Normal
    )
)
/**
 * Used by the onboarding descriptions, and sized in sp so it follows the user's font scale.
 */
val onboardingTextStyle =
    TextStyle(fontWeight = FontWeight.Normal, fontFamily = pinarFont, fontSize = 22.sp)
