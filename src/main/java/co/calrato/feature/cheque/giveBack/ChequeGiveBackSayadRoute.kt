/*
 * Serializable data object with no properties; every reference is one shared instance.
 */
package co.calrato.feature.cheque.giveBack

import kotlinx.serialization.Serializable

@Serializable
data object ChequeGiveBackSayadRoute
