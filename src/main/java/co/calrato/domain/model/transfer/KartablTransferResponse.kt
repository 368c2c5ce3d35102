/*
 * Wraps the single kartablId string returned for a request.
 */
package co.calrato.domain.model.transfer

data class KartablTransferResponse(
    val kartablId: String,
)
