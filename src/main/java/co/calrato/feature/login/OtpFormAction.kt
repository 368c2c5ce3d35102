/*
 * Two singleton actions for an OTP form: submitting the code and requesting a resend.
 */
package co.calrato.feature.login

sealed interface OtpFormAction {
    data object OnSubmit : OtpFormAction
    data object ResendOtp : OtpFormAction
}
