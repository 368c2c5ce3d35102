/*
 * Holds a whole list of card statement lines as one value, which may be empty.
 */
package co.calrato.domain.model.statement

data class CardStatementResponse(
    val statements: List<CardStatementItemModel>
)
