/*
 * Serializable type-safe route key for the guarantee result screen.
 */
package co.calrato.feature.guarantee

import kotlinx.serialization.Serializable

@Serializable
data object GuaranteeResultRoute
