/*
 * Registration details serializable with kotlinx.serialization, carrying the password and its
 * confirmation as separate fields.
 */
package co.calrato.data.model.auth.register

import kotlinx.serialization.Serializable

@Serializable
data class SubmitDetailRequestDto(
    val idCardSerialNumber: String,
    val birthDate: String,
    val password: String,
    val passwordConfirm: String,
    val userName: String
)
