/*
 * Holds a national code and mobile number, both plain strings, for kotlinx.serialization encoding.
 */
package co.calrato.data.model.auth.register

import kotlinx.serialization.Serializable

@Serializable
data class InitRegisterRequestDto(
    val nationalCode: String,
    val mobileNumber: String
)
