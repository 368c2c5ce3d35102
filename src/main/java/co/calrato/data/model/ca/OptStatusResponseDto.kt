/*
 * Deserialized status response; a null expiry is replaced during mapping to the domain model.
 */
package co.calrato.data.model.ca

import kotlinx.serialization.Serializable

@Serializable
data class OptStatusResponseDto(
    val id: Long,
    val status: OptStatusDto,
    val expiry: String?,
)
