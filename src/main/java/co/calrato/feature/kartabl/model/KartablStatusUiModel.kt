/*
 * Pairs a status's API name with its Persian title and display colors.
 */
package co.calrato.feature.kartabl.model

import androidx.compose.ui.graphics.Color

data class KartablStatusUiModel(
    val apiName: String,
    val persianTitle: String,
    val textColor: Color,
    val backgroundColor: Color
)
