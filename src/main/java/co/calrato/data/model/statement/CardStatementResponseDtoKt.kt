/*
 * Converts the statement response DTO into the domain CardStatementResponse, mapping each item in
 * order.
 */
@file:JvmName("CardStatementResponseDtoKt")

package co.calrato.data.model.statement

import co.calrato.domain.model.statement.CardStatementItemModel
import co.calrato.domain.model.statement.CardStatementResponse

fun CardStatementResponseDto.asDomain(): CardStatementResponse =
    CardStatementResponse(statements = this.statements.map {
        // billId is not passed on, and the arguments are positional: amount, refNumber, then date.
        CardStatementItemModel(
            it.amount,
            it.refNumber,
            it.date
        )
    })
