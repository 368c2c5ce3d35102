/*
 * Maps export requests to their DTOs and sends enum values by their name strings.
 */
package co.calrato.data.model.statement

import co.calrato.domain.model.statement.DownloadStatementRequest
import co.calrato.domain.model.statement.SearchModel

fun DownloadStatementRequest.toDto() = DownloadStatementRequestDto(
    exportType = exportType.name,
    searchModel = searchModel.toDto()
)

/**
 * Blank filters pass through unchanged here, and a null action stays null.
 */
fun SearchModel.toDto() = SearchModelDto(
    page = page,
    pageSize = pageSize,
    depositNumber = depositNumber,
    action = action?.name,
    description = description,
    from = from,
    to = to
)
