/*
 * Carries one loan payment as a serializable request, with the amount already parsed as a Double.
 */
package co.calrato.data.model.loan

import kotlinx.serialization.Serializable

/**
 * Only additionalDescription and channelType default to null and may be omitted; every other field
 * is required.
 */
@Serializable
data class LoanPayRequestDto(
    val additionalDescription: String? = null,
    val amount: Double,
    val channelType: String? = null,
    val customDepositNumber: String,
    val loanNumber: String,
    val otp: String,
    val paymentMethod: String,
    val paymentType: String,
)
