/*
 * Serializable request body for starting a transfer; payId is transient, so it is never written to
 * JSON and is null after decoding.
 */
package co.calrato.data.model.transfer

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class InitTransferRequestDto(
    @SerialName("sourceNumber")
    val source: String,
    @SerialName("destinationNumber")
    val destination: String,
    val amount: Long,
    @Transient
    val payId: String? = null,
)
