/*
 * Serializable value carrying one flag, isCard, for the statement filter screen.
 */
package co.calrato.feature.statement

import kotlinx.serialization.Serializable

@Serializable
data class FilterStatementScreen(val isCard: Boolean)
