/*
 * Immutable value pairing an id string with a card number string.
 */
package co.calrato.hamrahplus.designsystem.sheet

data class CardUiModel(
    val id: String,
    val cardNumber: String,
)
