/*
 * Pairs a loan's IBAN with its loan number, both non-null strings.
 */
package co.calrato.domain.model.loan

data class LoanInfo(
    val loanIban: String,
    val loanNumber:String
)
