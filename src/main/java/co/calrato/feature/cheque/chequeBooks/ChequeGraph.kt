/*
 * Serializable singleton, usable as a navigation key for the cheque graph.
 */
package co.calrato.feature.cheque.chequeBooks

import kotlinx.serialization.Serializable

@Serializable
data object ChequeGraph
