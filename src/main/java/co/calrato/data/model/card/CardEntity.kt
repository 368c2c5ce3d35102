/*
 * Holds one card's data-layer record, using nullable fields for values that may be absent and
 * entity enums for type, status, cause and e-payment state.
 */
package co.calrato.data.model.card

/**
 * When not passed, id defaults to 0 and balance defaults to "0".
 */
data class CardEntity(
    val id: Int = 0,

    val cardNumber: String?,

    val depositNumber: String?,

    val customerFirstName: String?,
    val customerLastName: String?,

    val expireDate: String?,

    val issueDate: String?,

    val type: CardTypeEntity?,

    val status: CardStatusEntity?,

    val statusCause: StatusCauseEntity?,

    val otpActivated: Boolean?,

    val staticPinActivated: Boolean?,

    val epaymentStatus: CardEpaymentStatusEntity?,

    val balance: String = "0",
)
