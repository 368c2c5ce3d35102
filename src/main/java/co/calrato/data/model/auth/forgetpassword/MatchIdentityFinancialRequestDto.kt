/*
 * Serializable request body sending the national code under the JSON key "code", with four
 * financial identifiers that may each be null.
 */
package co.calrato.data.model.auth.forgetpassword

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MatchIdentityFinancialRequestDto(
    @SerialName("code")
    val nationalCode: String,

    val depositNumber: String?,

    val iban: String?,

    val mobile: String?,

    val pan: String?
)
