/*
 * Serializable route object used as the home graph's start destination.
 */
package co.calrato.feature.home

import kotlinx.serialization.Serializable

@Serializable
data object HomeScreen
