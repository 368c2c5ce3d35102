/*
 * Immutable state for the edit sheet, of which EditSheet reads only submittingLoading.
 */
package co.calrato.feature.kartabl.sheet.edit

import co.calrato.hamrahplus.designsystem.components.datePicker.JalaliDate

data class EditUiState(
    val submittingLoading: Boolean = false,
    val contentLoading: Boolean = false,
    val selectedExpirationDate : JalaliDate ?= null
)
