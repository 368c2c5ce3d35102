/*
 * Serializable singleton with no fields; serializing it carries no arguments.
 */
package co.calrato.feature.dashboard

import kotlinx.serialization.Serializable

@Serializable
object DashboardGraph
