/*
 * Serializable chain customer record; kotlinx decoding requires all four non-null string fields.
 */
package co.calrato.data.model.cheque.transferChain

import kotlinx.serialization.Serializable

@Serializable
data class ChainCustomerDto(
    val idType: String,
    val shahabId: String,
    val idCode: String,
    val name: String
)
