/*
 * Holds loan detail values decoded with kotlinx.serialization, which asDomain later copies into
 * the domain LoanDetailResponse.
 */
package co.calrato.data.model.loan

import kotlinx.serialization.Serializable

/**
 * No property has a default and only cbLoanNumber is nullable, so any other key that is missing or
 * null makes decoding fail. countOfMaturedUnpaid is a String even though the other counts are Int.
 */
@Serializable
data class LoanDetailResponseDto(
    val automaticPaymentAccountNumber: String,
    val countOfMaturedUnpaid: String,
    val countOfPaid: Int,
    val cbLoanNumber: String?,
    val countOfUnpaid: Int,
    val discount: String,
    val penalty: String,
    val totalMaturedUnpaidAmount: String,
    val totalPaidAmount: String,
    val totalUnpaidAmount: String,
    val totalSettlementAmount: String,
    val totalDebt: String,
    val ownerFullName: String
)
