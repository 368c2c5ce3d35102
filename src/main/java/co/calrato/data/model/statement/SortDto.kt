/*
 * Serializable pair of a sort field name and a sort direction, both free strings.
 */
package co.calrato.data.model.statement

import kotlinx.serialization.Serializable

@Serializable
data class SortDto(
    val field: String,
    val direction: String,
)
