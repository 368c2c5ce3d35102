/*
 * Immutable ekyc screen state; defaults mean idle, no upload or dialog.
 */
package co.calrato.feature.ekyc2

data class EkycUiState(
    val isLoading: Boolean = false,
    val isImageUploading: Boolean = false,
    val isVideoUploading: Boolean = false,
    val hasPayment: Boolean = false,
    val idCardSerialNumberError: String? = null,
    val showEkycDoneDialog: Boolean = false,
)
