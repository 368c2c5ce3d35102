/*
 * Carries a card loan-payment response as five plain strings, decoded by kotlinx.serialization.
 */
package co.calrato.data.model.loan

import kotlinx.serialization.Serializable

@Serializable
data class LoanPayByCardResponseDto(
    val amount: String,
    val loanNumber: String,
    val paymentDate: String,
    val paymentStatus: String,
    val trackingNumber: String
)
