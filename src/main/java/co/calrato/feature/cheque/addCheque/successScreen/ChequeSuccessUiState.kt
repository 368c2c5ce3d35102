/*
 * Success-screen state that holds only a loading flag, false by default.
 */
package co.calrato.feature.cheque.addCheque.successScreen

data class ChequeSuccessUiState(
    val isLoading: Boolean = false
)
