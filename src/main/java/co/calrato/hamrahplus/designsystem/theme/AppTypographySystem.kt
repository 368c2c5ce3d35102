/*
 * Holds thirteen text styles: small, medium and large for bold, semi-bold, light and normal, plus
 * one medium style.
 */
package co.calrato.hamrahplus.designsystem.theme

import androidx.compose.ui.text.TextStyle

/**
 * Being a data class, equality and copy cover all thirteen styles.
 */
data class AppTypographySystem(
    val boldSmall: TextStyle,
    val boldMedium: TextStyle,
    val boldLarge: TextStyle,
    val semiBoldSmall: TextStyle,
    val semiBoldMedium: TextStyle,
    val semiBoldLarge: TextStyle,
    val lightSmall: TextStyle,
    val lightMedium: TextStyle,
    val lightLarge: TextStyle,
    val normalSmall: TextStyle,
    val normalMedium: TextStyle,
    val normalLarge: TextStyle,
    val medium: TextStyle
)
