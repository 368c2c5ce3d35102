/*
 * Wraps a single non-null RegistrationStatus as the whole response.
 */
package co.calrato.domain.model.auth.register

data class RegistrationInquiryResponse (
    val status: RegistrationStatus,
)
