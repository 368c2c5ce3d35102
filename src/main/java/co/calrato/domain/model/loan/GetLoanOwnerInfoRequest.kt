/*
 * Loan owner lookup; cif, loanIban and loanNumber all default to null.
 */
package co.calrato.domain.model.loan

data class GetLoanOwnerInfoRequest(
    val cif: String? = null,
    val loanIban: String? = null,
    val loanNumber: String? = null
)
