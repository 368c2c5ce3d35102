/*
 * Serializable type-safe route key naming the nested transferred cheque graph.
 */
package co.calrato.feature.cheque.transferredCheque

import kotlinx.serialization.Serializable

@Serializable
data object TransferredChequeGraph
