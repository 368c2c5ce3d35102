/*
 * Lists the allowed status values; by default, a string matching no constant name exactly makes
 * decoding throw.
 */
package co.calrato.data.model.auth.register

import kotlinx.serialization.Serializable

@Serializable
enum class RegistrationStatusDto {
    SHAHKAR_VERIFIED,
    OTP_VERIFIED,
    DETAIL_SUBMITTED,
    PAYMENT_DONE,
    EKYC_DONE,
    EKYC_FAILED,
    EKYC_APPROVED,
    EKYC_REJECTED,
    USER_REGISTERED,
    USER_REGISTRATION_FAILED
}
