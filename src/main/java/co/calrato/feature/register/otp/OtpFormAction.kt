/*
 * Closed set of OTP form actions: submit the code, or resend it.
 */
package co.calrato.feature.register.otp

sealed interface OtpFormAction{
  data object OnSubmit : OtpFormAction
  data object ResendOtp : OtpFormAction

}
