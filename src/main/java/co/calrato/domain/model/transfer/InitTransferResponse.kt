/*
 * Bundles the offered transfer methods, destination owners and receiver bank into one result.
 */
package co.calrato.domain.model.transfer

import co.calrato.domain.model.bank.Bank

data class InitTransferResponse(
    val possibleMethods: List<PossibleMethod>,
    val owners : List<DestinationOwner>,
    val receiverBank : Bank
)
