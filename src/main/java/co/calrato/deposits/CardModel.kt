/*
 * Describes one card for display: status, numbers and balance as text, a type label resource, and
 * feature flags defaulting to false.
 */
package co.calrato.deposits

import co.calrato.domain.model.card.CardStatusModel

data class CardModel(
    val status: CardStatusModel,
    val depositNumber: String,
    val number: String,
    val balance: String,
    val typeRes: Int,
    val isFavorite: Boolean = false,
    val otpActivated: Boolean = false,
    val staticPinActivated: Boolean = false
)
