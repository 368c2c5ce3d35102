package co.calrato.hamrahplus.ui.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.navigation.NavHostController

interface AppChromeController {

    val navController: NavHostController

    var showToolbar: Boolean
    var showBottomNav: Boolean

    var topBarConfig: TopBarConfig

    fun updateCustomTopBar(topBar: @Composable () -> Unit)

    /**
     * Sets all three together; topBarConfig has no default, so every caller must pass one.
     */
    fun setScreenState(
        showToolbar: Boolean = true,
        showBottomNav: Boolean = true,
        topBarConfig: TopBarConfig,
    ) {
        this.showToolbar = showToolbar
        this.showBottomNav = showBottomNav
        this.topBarConfig = topBarConfig
    }

}

/**
 * Static local: reading it without a provider throws.
 */
val LocalAppChromeController = staticCompositionLocalOf<AppChromeController> {
    error("AppChromeController not provided")
}
