/*
 * Carries a transfer's amount, source and destination numbers and pay type as a serializable
 * request body.
 */
package co.calrato.data.model.transfer

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The property names differ from the JSON keys, so source is written as sourceNumber and
 * transferMethodDto as payType.
 */
@Serializable
data class TransferOtpRequestDto(
    @SerialName("amount")
    val amount: Double,
    @SerialName("sourceNumber")
    val source: String,
    @SerialName("destinationNumber")
    val destination: String,
    @SerialName("payType")
    val transferMethodDto: MethodDto
)
