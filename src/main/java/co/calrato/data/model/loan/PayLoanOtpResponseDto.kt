/*
 * Serializable response holding only a done flag for the OTP payment request.
 */
package co.calrato.data.model.loan

import kotlinx.serialization.Serializable

@Serializable
data class PayLoanOtpResponseDto(
    val done: Boolean
)
