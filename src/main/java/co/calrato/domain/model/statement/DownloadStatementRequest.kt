/*
 * Pairs an export file format with the search filters to apply.
 */
package co.calrato.domain.model.statement

data class DownloadStatementRequest(
    val exportType: ExportType,
    val searchModel: SearchModel
)
