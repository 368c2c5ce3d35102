/*
 * Holds a transfer result decoded by kotlinx.serialization, mapping several JSON keys such as "id"
 * onto renamed properties.
 */
package co.calrato.data.model.transfer

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * None of these properties has a default, so under default Json settings every key must appear;
 * only payId and trackingCode may be null.
 */
@Serializable
data class DoTransferResponseDto(
    @SerialName("id")
    val transferId: Long,
    @SerialName("sourceNumber")
    val source: String,
    @SerialName("altSourceNumber")
    val altSource: String,
    @SerialName("destinationNumber")
    val destination: String,
    @SerialName("altDestinationNumber")
    val altDestination: String,
    val receiverFirstName: String,
    val receiverLastName: String,
    val receiverFullname: String,
    val payId: String? ,
    val amount: Double,
    val date: String,
    val trackingCode: String?
)
