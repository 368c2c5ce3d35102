/*
 * Serializable card-login request body; cardNumber and harimOtp serialize under the JSON keys pan
 * and pin.
 */
package co.calrato.data.model.auth.cardlogin

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LoginByCardRequestDto(
    @SerialName("cvv2")
    val cvv2: String,
    @SerialName("expDate")
    val expDate: String,
    @SerialName("pan")
    val cardNumber: String,
    @SerialName("pin")
    val harimOtp: String
)
