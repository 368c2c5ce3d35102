/*
 * Wraps the card-login reply, reading its LoginResult from the JSON key result.
 */
package co.calrato.data.model.auth.cardlogin

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LoginByCardResponseDto(
    @SerialName("result")
    val loginResult: LoginResult
)
