/*
 * Serializable pair that identifies a loan by its IBAN and its loan number.
 */
package co.calrato.data.model.loan

import kotlinx.serialization.Serializable

@Serializable
data class LoanInfoDto(
    val loanIban: String,
    val loanNumber: String
)
