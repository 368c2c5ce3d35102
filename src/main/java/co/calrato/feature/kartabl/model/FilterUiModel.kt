/*
 * Describes one displayed filter: whether it is visible, its text, and its removal callback.
 */
package co.calrato.feature.kartabl.model

data class FilterUiModel(
    val visible: Boolean,
    val text: String,
    val onRemove: () -> Unit
)
