/*
 * Header data where a null subtitle or amount hides that line.
 */
package co.calrato.hamrahplus.designsystem.components.confirmationForm

data class ConfirmationHeaderUiModel(
    val iconRes: Int,
    val title: String,
    val subtitle: String? = null,
    val amount: String? = null,
)
