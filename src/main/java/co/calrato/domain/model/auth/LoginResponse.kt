/*
 * Login result carrying a token; mobileNumber may be omitted at construction.
 */
package co.calrato.domain.model.auth

data class LoginResponse(
    val token: String,
    val mobileNumber: String = ""

)
