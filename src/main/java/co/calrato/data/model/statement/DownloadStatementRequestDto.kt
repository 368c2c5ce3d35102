/*
 * Serializable body for a statement export: a format name plus search filters.
 */
package co.calrato.data.model.statement

import kotlinx.serialization.Serializable

@Serializable
data class DownloadStatementRequestDto(
    val exportType: String,
    val searchModel: SearchModelDto
)
