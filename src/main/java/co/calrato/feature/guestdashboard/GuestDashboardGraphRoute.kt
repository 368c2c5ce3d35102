/*
 * A serializable singleton with no data, so kotlinx.serialization can encode it as a route
 * identifier.
 */
package co.calrato.feature.guestdashboard

import kotlinx.serialization.Serializable

@Serializable
object GuestDashboardGraphRoute
