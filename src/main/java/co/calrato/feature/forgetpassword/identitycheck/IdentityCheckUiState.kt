/*
 * Screen state for the identity check, holding only a loading flag that starts false.
 */
package co.calrato.feature.forgetpassword.identitycheck

data class IdentityCheckUiState(val isLoading: Boolean = false)
