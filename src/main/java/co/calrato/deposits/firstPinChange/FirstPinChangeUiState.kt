/*
 * Holds the immutable screen state for setting a card's first PIN: per-field error strings, sheet
 * and dialog visibility, the deposit filter with its choices, and a submit-in-progress flag.
 */
package co.calrato.deposits.firstPinChange

import co.calrato.hamrahplus.designsystem.sheet.depositSheet.DepositFilter

data class FirstPinChangeUiState(
    val sourceError: String? = null,
    val cvv2Error: String? = null,
    val newPinError: String? = null,
    val repeatPinError: String? = null,
    val isVisibleDepositsSheet: Boolean = false,
    val isVisiblePinConfirmationSheet: Boolean = false,
    val showSuccessDialog: Boolean = false,
    val depositFilter: DepositFilter = DepositFilter.Card,
    val availableFilters: List<DepositFilter> = listOf(DepositFilter.Card),
    val isSubmitInProgress: Boolean = false,
)
