/*
 * Selfie screen state, starting with the guide visible and no image preview or image path.
 */
package co.calrato.feature.digitalsignature.ekyc.model

data class TakeSelfieUiState(
    val showGuide: Boolean = true,
    val showImagePreview: Boolean = false,
    val imageUri: String? = null
)
