/*
 * State for the new-password step, holding only the loading flag passed to the accept button.
 */
package co.calrato.feature.forgetpassword

data class NewPasswordUiState(
        val isLoading: Boolean = false
)
