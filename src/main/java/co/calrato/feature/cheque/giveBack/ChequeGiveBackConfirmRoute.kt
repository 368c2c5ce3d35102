/*
 * Serializable singleton with no properties, so it serializes without any fields.
 */
package co.calrato.feature.cheque.giveBack

import kotlinx.serialization.Serializable

@Serializable
data object ChequeGiveBackConfirmRoute
