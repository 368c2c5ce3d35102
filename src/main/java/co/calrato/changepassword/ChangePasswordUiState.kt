/*
 * Holds the change-password screen's loading flag and success-dialog visibility.
 */
package co.calrato.changepassword

data class ChangePasswordUiState(
    val isLoading: Boolean = false,
    val showSuccessDialog: Boolean = false,
)
