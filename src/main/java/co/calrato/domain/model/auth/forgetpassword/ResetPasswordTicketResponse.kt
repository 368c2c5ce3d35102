/*
 * Holds a single mobile number string, which may be null.
 */
package co.calrato.domain.model.auth.forgetpassword

data class ResetPasswordTicketResponse(
    val mobileNumber: String?
)
