/*
 * Carries the amount, source and destination deposits, reason code, expiry date and attached file
 * ids of one request.
 */
package co.calrato.domain.model.transfer

data class KartablTransferRequest(
    val amount: Double,
    val sourceDeposit: String,
    val sourceComment: String,
    val destinationDeposit: String,
    val reasonCode: String,
    val description: String,
    val expirationDate: String,
    val fileIds: List<String>
)
