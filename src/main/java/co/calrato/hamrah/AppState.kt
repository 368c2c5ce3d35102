/*
 * Holds app-wide chrome state next to the NavHostController as an AppChromeController: toolbar and
 * bottom-nav visibility, the top-bar config and an optional custom top bar. Each property is
 * backed by mutableStateOf, so composables that read them recompose when a screen changes them.
 */
package co.calrato.hamrah

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState

import co.calrato.hamrahplus.ui.core.AppChromeController
import co.calrato.hamrahplus.ui.core.TopBarConfig

class AppState(override val navController: NavHostController) : AppChromeController {

    // Route of the graph that contains the current destination
    private val currentGraph: String?
        @Composable get() = navController.currentBackStackEntryAsState().value?.destination?.parent?.route

    /**
     * Reads the current back stack entry's route as Compose state, so a composable caller
     * recomposes on navigation. It is null while the back stack has no entry.
     */
    private val currentDestinationScreen: String?
        @Composable get() {
            val navBackStackEntry = navController.currentBackStackEntryAsState().value
            return navBackStackEntry?.destination?.route
        }

    override var showToolbar: Boolean by mutableStateOf(true)

    override var showBottomNav: Boolean by mutableStateOf(true)

    override var topBarConfig: TopBarConfig by mutableStateOf(TopBarConfig())

    /**
     * Anyone can read it, but it is set only through updateCustomTopBar. A null value means no
     * custom top bar is set.
     */
    var customTopBar: (@Composable () -> Unit)? by mutableStateOf(null)
        private set

    override fun updateCustomTopBar(topBar: (@Composable () -> Unit)?) {
        customTopBar = topBar
    }
}
