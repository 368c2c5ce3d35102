/*
 * Selfie screen state, starting with the guide shown, the preview hidden and no image.
 */
package co.calrato.feature.ekyc2.model

data class TakeSelfieUiState(
    val showGuide: Boolean = true,
    val showImagePreview: Boolean = false,
    val imageUri: String? = null
)
