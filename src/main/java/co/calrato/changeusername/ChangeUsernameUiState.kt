/*
 * Immutable screen state holding a loading flag and success-dialog visibility, both initially
 * false.
 */
package co.calrato.changeusername

data class ChangeUsernameUiState(
    val isLoading: Boolean = false,
    val showSuccessDialog: Boolean = false
)
