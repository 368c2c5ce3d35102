/*
 * Converts the serializable loan owner response into its domain model by copying each scalar field
 * unchanged and rebuilding the loan list item by item.
 */
@file:JvmName("GetLoanOwnerInfoResponseDtoKt")

package co.calrato.data.model.loan

import co.calrato.domain.model.loan.GetLoanOwnerInfoResponse
import co.calrato.domain.model.loan.LoanInfo

/**
 * Only loanIban and loanNumber are passed to each LoanInfo, in that order; an empty list maps to
 * an empty list.
 */
fun GetLoanOwnerInfoResponseDto.asDomain()=GetLoanOwnerInfoResponse(
    birthDate = birthDate,
    cif = cif,
    customerCode = customerCode,
    customerFatherName = customerFatherName,
    customerName = customerName,
    legal = legal,
    loansInfo = loansInfo.map{LoanInfo(it.loanIban,it.loanNumber)} ,
    ssn = ssn
)
