/*
 * Holds the single boolean done field decoded from a transfer OTP response.
 */
package co.calrato.data.model.transfer

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TransferOtpResponseDto(
    @SerialName("done")
    val done: Boolean
)
