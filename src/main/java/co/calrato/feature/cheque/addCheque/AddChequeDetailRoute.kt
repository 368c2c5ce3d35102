/*
 * Serializable value carrying a nullable sayadId; instances are equal when sayadId matches.
 */
package co.calrato.feature.cheque.addCheque

@kotlinx.serialization.Serializable
data class AddChequeDetailRoute(val sayadId: String?)
