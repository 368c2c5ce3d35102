/*
 * Carries source, destination and a whole-number Long amount, unlike the Double amount in
 * DoTransferRequest.
 */
package co.calrato.domain.model.transfer

data class InitTransferRequest(
    val source: String,
    val destination: String,
    val amount: Long
)
