/*
 * Holds one loan record as decoded by kotlinx.serialization, with dates, state and type kept as
 * raw strings.
 */
package co.calrato.data.model.loan

import kotlinx.serialization.Serializable

@Serializable
data class LoanResponseDto(
    val beginDate: String,
    val amount: Double,
    val payNumber: Int,
    val endDate: String,
    val state: String,
    val loanNumber: String,
    val type: String
)
