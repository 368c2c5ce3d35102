/*
 * Serializable type-safe navigation route for the advanced search screen.
 */
package co.calrato.feature.kartabl

import kotlinx.serialization.Serializable

@Serializable
data object KartablSearchRoute
