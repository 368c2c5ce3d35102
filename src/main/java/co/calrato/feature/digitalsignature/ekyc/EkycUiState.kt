/*
 * Holds the eKYC loading flag, payment flag and ID serial error.
 */
package co.calrato.feature.digitalsignature.ekyc

data class EkycUiState(
    val isLoading: Boolean = false,
    val hasPayment: Boolean = false,
    val idCardSerialNumberError: String? = null,
)
