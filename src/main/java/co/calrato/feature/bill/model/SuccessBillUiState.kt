/*
 * Holds the success screen state: whether the share sheet is shown.
 */
package co.calrato.feature.bill.model

data class SuccessBillUiState(
    val isShowShareSheet : Boolean = false
)
