/*
 * Serializable singleton with no data; serializing it carries no fields.
 */
package co.calrato.feature.cheque.addCheque

@kotlinx.serialization.Serializable
data object AddChequeGraph
