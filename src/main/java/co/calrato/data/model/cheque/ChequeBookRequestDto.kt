/*
 * Serializable request body that carries the depositNumber for a cheque book request.
 */
package co.calrato.data.model.cheque

import kotlinx.serialization.Serializable

@Serializable
data class ChequeBookRequestDto(
    val depositNumber: String
)
