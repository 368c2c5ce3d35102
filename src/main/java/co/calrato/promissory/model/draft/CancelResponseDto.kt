/*
 * Serializable cancel result whose JSON key "done" maps to isCanceled, next to requestId.
 */
package co.calrato.promissory.model.draft

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CancelResponseDto(
    val requestId: String,
    @SerialName("done") val isCanceled: Boolean,
)
