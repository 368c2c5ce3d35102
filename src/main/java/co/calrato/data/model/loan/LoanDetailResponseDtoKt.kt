/*
 * Maps the serialized loan detail DTO onto the domain LoanDetailResponse. The JvmName annotation
 * sets the JVM class name that holds these top-level functions.
 */
@file:JvmName("LoanDetailResponseDtoKt")

package co.calrato.data.model.loan

import co.calrato.domain.model.loan.LoanDetailResponse

/**
 * Copies every field one-to-one with no parsing or defaults, so amounts stay strings and a null
 * cbLoanNumber is carried over unchanged.
 */
fun LoanDetailResponseDto.asDomain(): LoanDetailResponse {
    return LoanDetailResponse(
        automaticPaymentAccountNumber = this.automaticPaymentAccountNumber,
        cbLoanNumber = this.cbLoanNumber,
        countOfMaturedUnpaid = this.countOfMaturedUnpaid,
        countOfPaid = this.countOfPaid,
        countOfUnpaid = this.countOfUnpaid,
        discount = this.discount,
        penalty = this.penalty,
        totalMaturedUnpaidAmount = this.totalMaturedUnpaidAmount,
        totalPaidAmount = this.totalPaidAmount,
        totalUnpaidAmount = this.totalUnpaidAmount,
        totalSettlementAmount = this.totalSettlementAmount,
        totalDebt = this.totalDebt,
        ownerFullName = this.ownerFullName
    )
}
