/*
 * Collects back-stack entries and writes each destination's route into shared Compose state, which
 * becomes null when that destination has no route.
 */
package co.calrato.hamrah.plus.ui

import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.flow.FlowCollector

class CurrentRouteCollector(private val currentRoute: MutableState<String?>) :
    FlowCollector<NavBackStackEntry> {
    override suspend fun emit(value: NavBackStackEntry) {
        currentRoute.value = value.destination.route
    }
}
