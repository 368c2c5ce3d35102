/*
 * Summary of one cheque book: number, issue date, media, page total and a count of sheets in each
 * state.
 */
package co.calrato.domain.model.cheque

data class ChequeBookResponse(
    val issueDate: String,
    val media: String,
    val number: Int,
    val pageCount: Int,
    val partialCashCount: Int,
    val passedChequeCount: Int,
    val permanentBlockedCount: Int,
    val rejectedCount: Int,
    val temporaryBlockedCount: Int,
    val unusedCount: Int
)
