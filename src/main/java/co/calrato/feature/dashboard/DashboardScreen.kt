package co.calrato.feature.dashboard

import kotlinx.serialization.Serializable

/**
 * A plain object, not a data object, so toString gives the class name and a hash.
 */
@Serializable
object DashboardScreen
