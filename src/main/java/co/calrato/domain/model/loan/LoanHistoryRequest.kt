/*
 * Describes which page of a loan's payment history to fetch.
 */
package co.calrato.domain.model.loan

/**
 * Only loanNumber lacks a default; the others give page 0, 99 entries and PayStatus.ALL.
 */
data class LoanHistoryRequest(
    val page: Int=0,
    val pageSize:Int=99,
    val payStatus: PayStatus=PayStatus.ALL,
    val loanNumber:String
)
