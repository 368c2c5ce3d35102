/*
 * Request naming a cheque book and the deposit it belongs to, for fetching its sheets.
 */
package co.calrato.domain.model.cheque

data class ChequeSheetsRequest(
    val chequeBookNumber: String,
    val depositNumber: String
)
