/*
 * Immutable detailed card record; nine of its fields are nullable, but status, OTP and static PIN
 * flags and balance must always be given, and favorite defaults to false.
 */
package co.calrato.domain.model.card

data class CardModel(
    val cardNumber: String?,
    val depositNumber: String?,
    val customerFirstName: String?,
    val customerLastName: String?,
    val expireDate: String?,
    val issueDate: String?,
    val type: CardTypeModel?,
    val status: CardStatusModel,
    val statusCause: StatusCauseModel?,
    val otpActivated: Boolean,
    val staticPinActivated: Boolean,
    val epaymentStatus: CardEpaymentStatusModel?,
    val balance: String,
    val isFavorite: Boolean = false
)
