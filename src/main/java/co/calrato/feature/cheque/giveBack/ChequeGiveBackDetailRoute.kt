/*
 * Serializable data object with no state; every reference is the same instance.
 */
package co.calrato.feature.cheque.giveBack

import kotlinx.serialization.Serializable

@Serializable
data object ChequeGiveBackDetailRoute
