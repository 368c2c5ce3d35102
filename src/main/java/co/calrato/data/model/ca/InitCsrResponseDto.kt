/*
 * Serializable response body holding only a subject string.
 */
package co.calrato.data.model.ca

import kotlinx.serialization.Serializable

@Serializable
data class InitCsrResponseDto(
    val subject: String,
)
