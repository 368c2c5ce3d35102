/*
 * A serializable request body that carries only the kartablId.
 */
package co.calrato.data.model.kartabl

import kotlinx.serialization.Serializable

@Serializable
data class KartablAssignableUserReportRequestDto(
    val kartablId: String
)
