/*
 * Serializable singleton key that identifies the nested navigation graph as a whole.
 */
package co.calrato.feature.videobanking

import kotlinx.serialization.Serializable

@Serializable
data object VideoBankingGraphRoute
