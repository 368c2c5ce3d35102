/*
 * Carries a card number, serialized under the JSON key pan rather than cardNumber.
 */
package co.calrato.data.model.otp

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CardInfoBean(
    @SerialName("pan")
    val cardNumber: String,
)
