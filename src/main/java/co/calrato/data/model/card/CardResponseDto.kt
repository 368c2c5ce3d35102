/*
 * Card record as decoded by kotlinx.serialization; every field is nullable so JSON nulls decode,
 * and asEntity turns it into CardEntity.
 */
package co.calrato.data.model.card

import kotlinx.serialization.Serializable

@Serializable
data class CardResponseDto(
    val cardNumber: String?,
    val depositNumber: String?,
    val customerFirstName: String?,
    val customerLastName: String?,
    val expireDate: String?,
    val issueDate: String?,
    val type: String?,
    val status: String?,
    val statusCause: String?,
    val otpActivated: Boolean?,
    val staticPinActivated: Boolean?,
    val epaymentStatus: String?,
)
