/*
 * Serializable response body that carries a single done boolean flag.
 */
package co.calrato.data.model.kartabl

import kotlinx.serialization.Serializable

@Serializable
data class KartablActionResponseDto(
    val done: Boolean
)
