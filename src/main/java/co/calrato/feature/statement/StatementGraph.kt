/*
 * Serializable value with an optional source number and an isCard flag, defaulting to null and
 * false.
 */
package co.calrato.feature.statement

import kotlinx.serialization.Serializable

@Serializable
data class StatementGraph(val sourceNumber: String? = null, val isCard: Boolean = false)
