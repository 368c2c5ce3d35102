/*
 * Holds, for each of four status-bar buttons, a resource id, text colour and label, plus three
 * line colours, as one value.
 */
package co.calrato.feature.digitalsignature.ekyc.components

import androidx.compose.ui.graphics.Color

/**
 * As a data class, two instances with equal fields compare equal.
 */
data class StatusBarParams(
    val firstButtonRes: Int,
    val firstButtonTextColor: Color,
    val firstButtonText: String,
    val secondButtonRes: Int,
    val secondButtonTextColor: Color,
    val secondButtonText: String,
    val thirdButtonRes: Int,
    val thirdButtonTextColor: Color,
    val thirdButtonText: String,
    val fourthButtonRes: Int,
    val fourthButtonTextColor: Color,
    val fourthButtonText: String,
    val lineOneColor: Color,
    val lineTwoColor: Color,
    val lineTreeColor: Color
)
