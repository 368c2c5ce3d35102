/*
 * Wraps the deposit list that the serialized payload carries under the "list" key.
 */
package co.calrato.data.model.deposit

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DepositsResponse(
    @SerialName("list")
    val deposits: List<DepositDto>
)
