/*
 * Pairs a field name, given as text, with a SortDirection so that deposit statements can be
 * ordered.
 */
package co.calrato.domain.model.statement

data class DepositSort(
    val field: String,
    val direction: SortDirection
)
