/*
 * Groups the display values for four buttons (each an Int resource, a text colour and a label)
 * plus three line colours.
 */
package co.calrato.feature.ekyc2.components

import androidx.compose.ui.graphics.Color

/**
 * All fifteen fields are required, with no defaults, so every caller must supply each value.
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
    val lineTreeColor: Color,

    )
