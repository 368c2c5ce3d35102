/*
 * Serializable request body that carries the cheque book number and the deposit number as strings.
 */
package co.calrato.data.model.cheque

import kotlinx.serialization.Serializable

@Serializable
data class ChequeSheetsRequestDto(
    val chequeBookNumber: String,
    val depositNumber: String
)
