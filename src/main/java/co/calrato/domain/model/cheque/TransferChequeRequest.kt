/*
 * Bundles a cheque identifier, a description and the list of receivers for a transfer request.
 */
package co.calrato.domain.model.cheque

import co.calrato.domain.model.cheque.addCheque.Receiver

data class TransferChequeRequest(
    val description: String,
    val receivers: List<Receiver>,
    val sayadId: String
)
