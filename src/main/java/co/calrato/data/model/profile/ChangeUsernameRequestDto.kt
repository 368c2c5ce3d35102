/*
 * Serializable request body pairing the current username with the requested new one.
 */
package co.calrato.data.model.profile

import kotlinx.serialization.Serializable

@Serializable
data class ChangeUsernameRequestDto(
    val currentUsername: String,
    val newUsername: String
)
