/*
 * Carries a loan's summary: owner name, auto-payment account, paid and unpaid counts, and money
 * totals kept as strings.
 */
package co.calrato.domain.model.loan

/**
 * Only cbLoanNumber accepts null; every other field must be supplied.
 */
data class LoanDetailResponse(
    val automaticPaymentAccountNumber: String,
    val countOfMaturedUnpaid: String,
    val countOfPaid: Int,
    val cbLoanNumber:String?,
    val countOfUnpaid: Int,
    val discount: String,
    val penalty: String,
    val totalMaturedUnpaidAmount: String,
    val totalPaidAmount: String,
    val totalUnpaidAmount: String,
    val totalSettlementAmount: String,
    val totalDebt: String,
    val ownerFullName:String
)
