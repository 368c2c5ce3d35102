/*
 * Immutable row data that DetailItemInfo reads to choose and fill its layout.
 */
package co.calrato.hamrahplus.designsystem.components.confirmationForm

import androidx.compose.ui.unit.Dp

data class DetailItemUiModel(
    val key: String,
    val value: String,
    val isMultiLine: Boolean = false,
    val isCopyable: Boolean = false,
    val iconRes: Int? = null,
    val iconSize: Dp? = null,
)
