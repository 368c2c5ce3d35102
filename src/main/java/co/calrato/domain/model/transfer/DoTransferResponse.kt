/*
 * Describes a finished transfer: its id, source and destination each with an alt form, receiver
 * names, payId, amount, and date and trackingCode as strings.
 */
package co.calrato.domain.model.transfer

data class DoTransferResponse(
    val transferId: Long,
    val source: String,
    val altSource: String,
    val destination: String,
    val altDestination: String,
    val receiverFirstName: String,
    val receiverLastName: String,
    val receiverFullname: String,
    val payId: String,
    val amount: Double,
    val date: String,
    val trackingCode: String
)
