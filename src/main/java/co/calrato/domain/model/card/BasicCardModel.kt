/*
 * Immutable card summary with ID, number, status, type, balance and expiry; favorite, OTP and
 * static PIN flags default to false.
 */
package co.calrato.domain.model.card

data class BasicCardModel(
    val cardId: Int,
    val cardNumber: String,
    val cardStatusModel: CardStatusModel,
    val cardTypeModel: CardTypeModel,
    val balance: String,
    val depositNumber: String,
    val expireDate : String,
    val isFavorite: Boolean = false,
    val otpActivated: Boolean = false,
    val staticPinActivated: Boolean = false,
)
