/*
 * Both sheets start hidden, and each flag changes independently.
 */
package co.calrato.moneytransfer.success

data class SuccessUiState(
    val isShowAddContactSheet : Boolean = false,
    val isShowShareSheet : Boolean = false
)
