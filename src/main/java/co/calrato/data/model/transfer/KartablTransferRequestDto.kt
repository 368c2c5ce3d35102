/*
 * Holds the fields of a transfer request that kotlinx.serialization turns into a serialized
 * payload.
 */
package co.calrato.data.model.transfer

import kotlinx.serialization.Serializable

/**
 * No field has a default, so decoding fails whenever any field is missing.
 */
@Serializable
data class KartablTransferRequestDto(
    val amount: Double,
    val sourceDeposit: String,
    val sourceComment: String,
    val destinationDeposit: String,
    val reasonCode: String,
    val description: String,
    val expirationDate: String,
    val fileIds: List<String>
)
