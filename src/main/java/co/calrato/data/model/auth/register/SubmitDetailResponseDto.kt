/*
 * Serializable result pairing a done flag with an id that may be null.
 */
package co.calrato.data.model.auth.register

import kotlinx.serialization.Serializable

@Serializable
data class SubmitDetailResponseDto(
    val done: Boolean,
    val id: Long?
)
