/*
 * Bundles a national code and a mobile number as unchecked strings.
 */
package co.calrato.domain.model.auth.register

data class InitRegisterRequest(
    val nationalCode: String,
    val mobileNumber: String,
)
