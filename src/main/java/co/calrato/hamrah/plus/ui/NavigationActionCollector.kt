/*
 * Applies each emitted navigation action to the NavHostController: Navigate passes the action's
 * route and options builder to navigate, and PopBackStack removes the top entry.
 */
package co.calrato.hamrah.plus.ui

import androidx.navigation.NavHostController
import co.calrato.core.navigation.NavigationAction
import kotlinx.coroutines.flow.FlowCollector

class NavigationActionCollector(private val navController: NavHostController) :
    FlowCollector<NavigationAction> {
    override suspend fun emit(value: NavigationAction) {
        when (value) {
            is NavigationAction.Navigate -> {
                navController.navigate(value.route, value.builder)
            }
            NavigationAction.PopBackStack -> {
                // The Boolean result is discarded, so a pop on an empty stack passes without
                // notice.
                navController.popBackStack()
            }
        }
    }
}
