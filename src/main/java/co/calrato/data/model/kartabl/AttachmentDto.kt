/*
 * Serializable attachment metadata: numeric id, file name, content type and URL.
 */
package co.calrato.data.model.kartabl

import kotlinx.serialization.Serializable

@Serializable
data class AttachmentDto(
    val id: Long,
    val fileName: String,
    val contentType: String,
    val url: String,
)
