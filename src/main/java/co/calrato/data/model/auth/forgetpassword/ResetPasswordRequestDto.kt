/*
 * Serializable reset-password request: newPassword and ticket are required, while channel and
 * forceToChangeSimplePass fall back to defaults.
 */
package co.calrato.data.model.auth.forgetpassword

import kotlinx.serialization.Serializable

@Serializable
data class ResetPasswordRequestDto(
    val channel: ChannelDto? = ChannelDto.defaultChannel,
    val forceToChangeSimplePass: Boolean? = false,
    val newPassword: String,
    val ticket: String,
)
