/*
 * Serializable request holding only the loan number whose details are asked for.
 */
package co.calrato.data.model.loan

import kotlinx.serialization.Serializable

@Serializable
data class LoanDetailRequest(
    val loanNumber: String
)
