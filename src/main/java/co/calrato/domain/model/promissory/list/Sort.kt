/*
 * Sort order for a list request; direction and column are plain strings with no checks here.
 */
package co.calrato.domain.model.promissory.list

data class Sort(
    val direction: String,
    val column: String
)
