/*
 * Maps loan queries between the domain and serializable forms.
 */
@file:JvmName("LoanRequestDtoKt")

package co.calrato.data.model.loan

import co.calrato.domain.model.loan.LoanRequest

/**
 * Only page and pageSize are passed on, and loanStatuses is not read.
 */
fun LoanRequestDto.toDomain(): LoanRequest =
    LoanRequest(
       page = page,
       pageSize =pageSize,

    )

/**
 * The single domain status becomes a one-element list holding its toString text.
 */
fun LoanRequest.asDto(): LoanRequestDto =
    LoanRequestDto(
        page = page,
        pageSize =pageSize,
        loanStatuses = buildList { add(status.toString()) }
    )
