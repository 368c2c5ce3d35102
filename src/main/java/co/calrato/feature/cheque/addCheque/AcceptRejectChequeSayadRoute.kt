/*
 * Argument-free serializable singleton; every reference is the same single instance.
 */
package co.calrato.feature.cheque.addCheque

@kotlinx.serialization.Serializable
data object AcceptRejectChequeSayadRoute
