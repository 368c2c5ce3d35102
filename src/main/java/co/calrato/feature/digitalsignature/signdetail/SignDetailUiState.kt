/*
 * Screen state flags: a revoke request is running, and revocation succeeded.
 */
package co.calrato.feature.digitalsignature.signdetail

data class SignDetailUiState(
    val isLoading: Boolean = false,
    val isRevoked: Boolean = false
)
