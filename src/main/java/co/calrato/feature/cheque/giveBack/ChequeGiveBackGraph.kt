/*
 * Serializable singleton carrying no data, so it serializes without any fields.
 */
package co.calrato.feature.cheque.giveBack

import kotlinx.serialization.Serializable

@Serializable
data object ChequeGiveBackGraph
