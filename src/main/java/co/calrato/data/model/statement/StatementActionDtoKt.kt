/*
 * Converts a statement action DTO to the domain action: CREDIT becomes DEPOSIT and DEBIT becomes
 * WITHDRAW. Because the when has no else branch, a new DTO constant will not compile until it is
 * mapped.
 */
@file:JvmName("StatementActionDtoKt")

package co.calrato.data.model.statement

import co.calrato.domain.model.statement.StatementAction

fun StatementActionDto.asDomain(): StatementAction {
    return when (this) {
        StatementActionDto.CREDIT -> StatementAction.DEPOSIT
        StatementActionDto.DEBIT -> StatementAction.WITHDRAW
    }
}
