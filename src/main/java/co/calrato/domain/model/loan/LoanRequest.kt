/*
 * Sets paging and a status filter for loans; the defaults ask for page 0, 99 items and ACTIVE
 * loans.
 */
package co.calrato.domain.model.loan

data class LoanRequest(
    val page: Int = 0,
    val pageSize: Int = 99,
    val status: LoanStatus = LoanStatus.ACTIVE
)
