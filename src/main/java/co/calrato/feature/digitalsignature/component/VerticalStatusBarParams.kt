/*
 * Groups the resource ids, labels and Compose text colours for two buttons, plus a line colour,
 * into one immutable value.
 */
package co.calrato.feature.digitalsignature.component

import androidx.compose.ui.graphics.Color

data class VerticalStatusBarParams(
    val firstButtonRes: Int,
    val firstButtonText: String,
    val firstButtonTextColor: Color,
    val secondButtonRes: Int,
    val secondButtonText: String,
    val secondButtonTextColor: Color,
    val lineColor: Color
)
