/*
 * Bundles amount, endpoints, method and a required otp; comments, reason, cvv2 and cardNumber may
 * be null.
 */
package co.calrato.domain.model.transfer

data class DoTransferRequest(
    val amount: Double,
    val source: String,
    val destination: String,
    val transferMethod: TransferMethod,
    val otp: String,
    val comments: String?,
    val reason: String?,
    val cvv2: String?,
    val cardNumber: String?
)
