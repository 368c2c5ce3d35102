/*
 * Declares ten registration states, where valueOf matches names exactly and declaration order
 * fixes each ordinal.
 */
package co.calrato.domain.model.auth.register

enum class RegistrationStatus {
    SHAHKAR_VERIFIED,
    OTP_VERIFIED,
    DETAIL_SUBMITTED,
    PAYMENT_DONE,
    EKYC_DONE,
    EKYC_FAILED,
    EKYC_APPROVED,
    EKYC_REJECTED,
    USER_REGISTERED,
    USER_REGISTRATION_FAILED,
}
