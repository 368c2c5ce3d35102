/*
 * Groups account details, with the birth date held as a kotlin.time Instant.
 */
package co.calrato.domain.model.auth.register

import kotlin.time.Instant

data class SubmitDetailRequest(
    val idCardNumber: String,
    val birthDate: Instant,
    val password: String,
    val confirmPassword: String,
    val userName: String,
)
