/*
 * Serializable loan payment result, with every field kept as plain text.
 */
package co.calrato.data.model.loan

import kotlinx.serialization.Serializable

@Serializable
data class LoanPayResponseDto(
    val amount: String,
    val loanNumber: String,
    val paymentDate: String,
    val paymentStatus: String,
    val trackingNumber: String
)
