/*
 * Holds one cheque sheet's details as strings, with its status as a ChequeSheetStatus value.
 */
package co.calrato.domain.model.cheque

data class ChequeSheetsResponse(
    val balance: String,
    val changeStatusDate: String,
    val description: String,
    val number: String,
    val registerChequeDate: String,
    val sayadId: String,
    val seriesNumber: String,
    val status: ChequeSheetStatus
)
