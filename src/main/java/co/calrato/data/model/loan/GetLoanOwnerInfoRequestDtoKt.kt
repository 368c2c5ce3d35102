/*
 * Maps the domain loan-owner request onto its serializable DTO, copying each of the three fields
 * unchanged.
 */
@file:JvmName("GetLoanOwnerInfoRequestDtoKt")

package co.calrato.data.model.loan

import co.calrato.domain.model.loan.GetLoanOwnerInfoRequest

fun GetLoanOwnerInfoRequest.asDto() =
    GetLoanOwnerInfoRequestDto(
        cif = this.cif,
        loanIban = this.loanIban,
        loanNumber = this.loanNumber,
    )
