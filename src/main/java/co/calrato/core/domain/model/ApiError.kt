/*
 * Error record whose numeric code defaults to -1, with optional raw and apiErrorCode strings.
 */
package co.calrato.core.domain.model

data class ApiError(
    val message: String,
    val code: Int = -1,
    val raw: String? = null,
    val apiErrorCode: String? = null
)
