/*
 * Builds the deposit-statement request DTO from domain filters: it maps the action enum, strips
 * dashes from the card number and nulls out blank text filters.
 */
package co.calrato.data.model.statement

import co.calrato.domain.model.statement.DepositStatementRequest
import co.calrato.domain.model.statement.StatementAction

/**
 * ALL has no DTO counterpart and yields null; DEPOSIT becomes CREDIT and WITHDRAW becomes DEBIT.
 */
fun StatementAction.asDto(): StatementActionDto? = when (this) {
    StatementAction.DEPOSIT -> StatementActionDto.CREDIT
    StatementAction.WITHDRAW -> StatementActionDto.DEBIT
    StatementAction.ALL -> null
}

/**
 * A card number of "1234-5678" is sent as "12345678". transactionTypes is always a one-element
 * list, and that element is null when no type is set.
 */
fun DepositStatementRequest.asDto() = DepositStatementRequestDto(
    page = page,
    pageSize = pageSize,
    sort = SortDto(sort.field, sort.direction),
    depositNumber = depositNumber,
    cardNumber = cardNumber?.replace("-", ""),
    action = action.asDto(),
    description = description.takeIf { it.isNullOrBlank().not() },
    from = from.takeIf { it.isNullOrBlank().not() },
    to = to.takeIf { it.isNullOrBlank().not() },
    minAmount = minAmount,
    maxAmount = maxAmount,
    billId = billId.takeIf { it.isNullOrBlank().not() },
    payId = payId.takeIf { it.isNullOrBlank().not() },
    transactionTypes = listOf(
        transactionTypes?.apiName
    )
)
