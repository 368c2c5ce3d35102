/*
 * Converts the deserialized statement page into the domain response. Each item is copied field by
 * field, and its action DTO is converted to the domain action.
 */
package co.calrato.data.model.statement

import co.calrato.domain.model.statement.DepositStatementItemModel
import co.calrato.domain.model.statement.DepositStatementResponse

/**
 * Item order and count are kept, so an empty list gives an empty response.
 */
fun DepositStatementResponseDto.asDomain() = DepositStatementResponse(
    statements.map {
        DepositStatementItemModel(
            balance = it.balance,
            amount = it.amount,
            serial = it.serial,
            statementId = it.statementId,
            reference = it.reference,
            date = it.date,
            description = it.description,
            payId = it.payId,
            action = it.statementActionDto.asDomain()
        )

    }
)
