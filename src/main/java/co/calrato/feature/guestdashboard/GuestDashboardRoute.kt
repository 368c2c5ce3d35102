package co.calrato.feature.guestdashboard

import kotlinx.serialization.Serializable

// Serializable route definition
@Serializable
object GuestDashboardRoute
