/*
 * Serializable singleton key that the nested graph uses as its start destination.
 */
package co.calrato.feature.videobanking

import kotlinx.serialization.Serializable

@Serializable
data object StartScreenRoute
