/*
 * Commands a navigator emits: go to a route with an options builder, or pop back.
 */
package co.calrato.core.navigation

import androidx.navigation.NavOptionsBuilder

sealed interface NavigationAction {
    data class Navigate(val route: Any, val builder: NavOptionsBuilder.() -> Unit) : NavigationAction
    data object PopBackStack : NavigationAction
}
