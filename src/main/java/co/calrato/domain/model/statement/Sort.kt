/*
 * Field name and direction for ordering results, both held as plain strings.
 */
package co.calrato.domain.model.statement

data class Sort(
    val field: String,
    val direction: String
)
