/*
 * Serializable cheque sheet record in which every field except status accepts JSON null, so a null
 * status fails decoding.
 */
package co.calrato.data.model.cheque

import kotlinx.serialization.Serializable

@Serializable
data class ChequeSheetsResponseDto(
    val balance: String?,
    val changeStatusDate: String?,
    val description: String?,
    val number: String?,
    val registerChequeDate: String?,
    val sayadId: String?,
    val seriesNumber: String?,
    val status: String
)
