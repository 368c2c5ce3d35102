/*
 * Holds an uploaded file's id, name and content type, decoded from JSON keys that match the
 * property names.
 */
package co.calrato.data.model.transfer

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UploadFileResponseDto(
    @SerialName("fileId") val fileId: String,
    @SerialName("fileName") val fileName: String,
    @SerialName("contentType") val contentType: String
)
