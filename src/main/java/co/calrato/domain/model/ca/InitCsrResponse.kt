/*
 * Wraps a single subject string.
 */
package co.calrato.domain.model.ca

data class InitCsrResponse(
    val subject: String,
)
