/*
 * Serializable request with a deposit number and an optional payId. payId defaults to null, so
 * decoding still works when the input leaves it out.
 */
package co.calrato.data.model.transfer

import kotlinx.serialization.Serializable

@Serializable
data class DepositOwnerInfoRequestDto(
    val depositNumber: String,
    val payId: String? = null,
)
