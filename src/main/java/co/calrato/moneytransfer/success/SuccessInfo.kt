/*
 * Carries the details of a finished transfer: type, both ends with owner names, amount, time and
 * tracking identifiers. A fixed Sample instance is included so the screen can be rendered without
 * a real transfer.
 */
package co.calrato.moneytransfer.success

import co.calrato.moneytransfer.sheet.transfermethod.TransferType

data class SuccessInfo(
    val transferType: TransferType,
    val source: String,
    val destination: String,
    val sourceName: String,
    val destinationName: String,
    val amount: Double,
    val dateAndTime: String,
    val referenceNumber: String,
    val payId: String,
) {
    /**
     * Sample.instance is one shared value, built when Sample is first accessed and reused by every
     * caller after that.
     */
    object Sample {
        val instance = SuccessInfo(
            transferType = TransferType.DIRECT,
            source = "6037-6911-8765-4321",
            destination = "5022-2910-9012-3456",
            sourceName = "مریم احمدی",
            destinationName = "مریم احمدی",
            amount = 100_000.0,
            dateAndTime = "1402/03/25 - 14:30",
            referenceNumber = "1234567890",
            payId = "9876543210",
        )
    }
}
