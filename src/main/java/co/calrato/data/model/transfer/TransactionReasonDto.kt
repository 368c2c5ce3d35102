/*
 * Serialized transaction reason whose latin description and documentations may arrive null.
 */
package co.calrato.data.model.transfer

import kotlinx.serialization.Serializable

@Serializable
data class TransactionReasonDto(
    val active: Boolean,
    val code: String,
    val description: String,
    val latinDescription: String?,
    val documentations: String?,
)
