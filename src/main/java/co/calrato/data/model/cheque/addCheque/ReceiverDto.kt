/*
 * Serializable receiver record whose name, nationalId and personalityType are all required
 * non-null strings.
 */
package co.calrato.data.model.cheque.addCheque

import kotlinx.serialization.Serializable

@Serializable
data class ReceiverDto(
    val name: String,
    val nationalId: String,
    val personalityType: String
)
