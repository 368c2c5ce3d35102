/*
 * Carries one loan record: amount and dates stay strings, while state and type are enums.
 */
package co.calrato.domain.model.loan

data class LoanResponse(
    val beginDate: String,
    val amount: String,
    val payNumber: String,
    val endDate: String,
    val state: LoanStatus,
    val loanNumber: String,
    val type: LoanType,
)
