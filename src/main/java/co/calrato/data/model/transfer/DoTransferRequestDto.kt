/*
 * Holds one transfer request as a kotlinx.serialization model, with the amount, both account
 * numbers, the pay type and an OTP.
 */
package co.calrato.data.model.transfer

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Three properties are serialized under other keys: source as sourceNumber, destination as
 * destinationNumber, and transferMethodDto as payType.
 */
@Serializable
data class DoTransferRequestDto (
    val amount:Double,
    @SerialName("sourceNumber") val source: String,
    @SerialName("destinationNumber") val destination: String,
    @SerialName("payType") val transferMethodDto: MethodDto,
    val otp: String,
    val comments: String?,
    val reason: String?,
    val cvv2: String?,
    val expiryDate: String?
)
