/*
 * Contract for requesting navigation, where each request surfaces as an action on
 * navigationActions and navigate's builder defaults to empty.
 */
package co.calrato.core.navigation

import androidx.navigation.NavOptionsBuilder
import kotlinx.coroutines.flow.SharedFlow

interface Navigator {
    val navigationActions: SharedFlow<NavigationAction>
    fun navigate(route: Any, builder: NavOptionsBuilder.() -> Unit = {})
    fun popBackStack()
}
