/*
 * Serializable request that bundles pan, pin, expDate and cvv2 as four required strings.
 */
package co.calrato.data.model.card

import kotlinx.serialization.Serializable

@Serializable
data class SetFirstPinRequestDto(
    val pan: String,
    val pin: String,
    val expDate: String,
    val cvv2: String
)
