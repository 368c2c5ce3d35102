/*
 * Groups the transfer type, endpoints, destination name and amount of one transfer.
 */
package co.calrato.feature.bill.model

data class ConfirmationInfo(
    val transferType: TransferType,
    val source: String,
    val destination: String,
    val destinationName: String,
    val amount: Long
)
