/*
 * Kotlinx-serializable holder of deposit owner names and a two-phase reference code; all four
 * fields are required.
 */
package co.calrato.data.model.transfer

import kotlinx.serialization.Serializable

@Serializable
data class DepositOwnerInfoResponseDto(
    val firstName: String,
    val lastName: String,
    val twoPhaseReferenceCode: String,
    val fullName: String
)
