/*
 * Lists the two file formats a statement export can produce.
 */
package co.calrato.domain.model.statement

enum class ExportType {
    PDF, XLSX
}
