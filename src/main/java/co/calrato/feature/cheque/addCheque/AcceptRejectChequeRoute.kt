/*
 * Serializable singleton with no properties, so its type alone identifies it.
 */
package co.calrato.feature.cheque.addCheque

import kotlinx.serialization.Serializable

@Serializable
data object AcceptRejectChequeRoute
