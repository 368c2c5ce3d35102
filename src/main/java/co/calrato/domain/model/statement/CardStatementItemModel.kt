/*
 * Holds one card statement line, with its amount, reference number and a date kept as text.
 */
package co.calrato.domain.model.statement

data class CardStatementItemModel(
    val amount: Double,
    val refNumber: String,
    val date: String
)
