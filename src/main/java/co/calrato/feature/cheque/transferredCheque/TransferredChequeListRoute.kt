/*
 * Serializable type-safe route key for the graph's start destination, the list.
 */
package co.calrato.feature.cheque.transferredCheque

import kotlinx.serialization.Serializable

@Serializable
data object TransferredChequeListRoute
