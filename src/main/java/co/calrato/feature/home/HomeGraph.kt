/*
 * Serializable route object that identifies the home nested navigation graph.
 */
package co.calrato.feature.home

import kotlinx.serialization.Serializable

@Serializable
data object HomeGraph
