/*
 * Serializable request body pairing a card PAN with two boolean activation flags.
 */
package co.calrato.data.model.card

import kotlinx.serialization.Serializable

@Serializable
data class ChangeCardSecondPinStateRequestDto(
    val activateLimitedStaticPin: Boolean,
    val activateOtp: Boolean,
    val cardPan: String
)
