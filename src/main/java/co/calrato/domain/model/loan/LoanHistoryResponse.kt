/*
 * Holds one payment history entry: amounts and date as strings, status as PayStatus.
 */
package co.calrato.domain.model.loan

data class LoanHistoryResponse(
    val payedAmount: String,
    val unpaidAmount:String,
    val penaltyAmount: String,
    val payStatus: PayStatus,
    val payDate:String
)
