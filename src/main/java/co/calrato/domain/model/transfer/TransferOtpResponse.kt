/*
 * Holds a single done flag as the whole response.
 */
package co.calrato.domain.model.transfer

data class TransferOtpResponse(
    val done: Boolean
)
