/*
 * Stateless serializable singleton; data object gives equality by type alone.
 */
package co.calrato.feature.promissory

import kotlinx.serialization.Serializable

@Serializable
data object ChooseReceiverRoute
