/*
 * Serializable request body carrying the payment amount, loan number, source and payType.
 */
package co.calrato.data.model.loan

import kotlinx.serialization.Serializable

@Serializable
data class PayLoanOtpRequestDto(
    val amount: Double,
    val loanNumber: String,
    val source: String,
    val payType: String
)
