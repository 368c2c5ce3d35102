/*
 * Serializable transfer detail: an amount moving from a source deposit to a destination deposit,
 * with optional comments and reason.
 */
package co.calrato.data.model.kartabl

import kotlinx.serialization.Serializable

@Serializable
data class ServiceDetailDto(
    val amount: Double,
    val cif: String,
    val destinationComment: String?,
    val destinationDeposit: String,
    val reasonCode: String?,
    val sourceComment: String?,
    val sourceDeposit: String,
)
