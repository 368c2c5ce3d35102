/*
 * Immutable snapshot of the home screen's banner flag, convert-number sheet flags and field error.
 */
package co.calrato.feature.home.homeScreen

data class HomeUiState(
    val isVisibleBanner: Boolean = false,
    val isLoadingConvertNumberSheet: Boolean = false,
    val isVisibleConvertNumbersSheet: Boolean = false,
    val convertNumberError: String? = null,
)
