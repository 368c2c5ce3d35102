/*
 * Serializable singleton holding no data, printed by its plain name.
 */
package co.calrato.feature.promissory

import kotlinx.serialization.Serializable

@Serializable
data class CompleteInfoRoute(val isRealReceiver: Boolean)
