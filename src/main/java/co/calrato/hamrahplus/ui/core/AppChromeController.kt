package co.calrato.hamrahplus.ui.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.navigation.NavHostController

interface AppChromeController {

    val navController: NavHostController

    var showToolbar: Boolean
    var showBottomNav: Boolean

    var topBarConfig: TopBarConfig

    fun updateCustomTopBar(topBar: (@Composable () -> Unit)?)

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

    /**
     * The same three values under the other names the screens pass them by: the bar as topBar,
     * config or topConfig; showTopBar for showToolbar; showBottomBar, showNavBar, isBottomBarVisible,
     * showBottomStatusBar, hasBottomBarAtStack and bottomBarSelection for showBottomNav (any false
     * hides it). isFullScreen hides both bars.
     */
    fun setScreenState(
        topBar: TopBarConfig? = null,
        config: TopBarConfig? = null,
        topConfig: TopBarConfig? = null,
        topBarConfig: TopBarConfig? = null,
        showTopBar: Boolean = true,
        showBottomBar: Boolean = true,
        showNavBar: Boolean = true,
        isBottomBarVisible: Boolean = true,
        showBottomStatusBar: Boolean = true,
        hasBottomBarAtStack: Boolean = true,
        bottomBarSelection: Boolean = true,
        isFullScreen: Boolean = false,
    ) = setScreenState(
        showToolbar = showTopBar && !isFullScreen,
        showBottomNav = showBottomBar && showNavBar && isBottomBarVisible && showBottomStatusBar &&
            hasBottomBarAtStack && bottomBarSelection && !isFullScreen,
        topBarConfig = topBar ?: config ?: topConfig ?: topBarConfig ?: TopBarConfig(),
    )

    /** Both bars from their modes: a bar whose mode is None is hidden. */
    fun set(state: AppChromeState) {
        showToolbar = state.topBar.mode != TopBarMode.None
        showBottomNav = state.bottomBar.mode != BottomBarMode.None
    }

    /** A new screen's bar: its name as the title and its back action, over the current one. */
    fun push(chrome: AppChrome) = replace(chrome)

    /** The current screen's bar in place of the one shown. */
    fun replace(chrome: AppChrome) {
        showToolbar = true
        topBarConfig = TopBarConfig(title = chrome.screenName, showBack = chrome.showBackButton, onBackClick = chrome.onBackClick)
    }

    /** Which bars the screen shows, and a bar with its back action and no title. */
    fun pushRequest(request: AppChromeRequest) {
        showToolbar = request.showTopBar
        showBottomNav = request.showBottomBar
        topBarConfig = TopBarConfig(showBack = request.onBackClick != null, onBackClick = request.onBackClick)
    }

    /** A shown bar with the config's title (when showTitle) and back action. */
    fun configure(config: AppBarConfig) {
        showToolbar = true
        topBarConfig = TopBarConfig(
            title = config.titleText.takeIf { config.showTitle },
            showBack = config.showBack,
            onBackClick = config.onBackClick,
        )
    }

    /** A shown bar with this title and, until a back listener is added, no back action. */
    fun setTitle(title: String) {
        showToolbar = true
        topBarConfig = TopBarConfig(title = title)
    }

    /** Shows or hides the scaffold's bottom bar around the screen. */
    fun setShowScaffold(show: Boolean) {
        showBottomNav = show
    }

    /** The bar's back button, calling listener. */
    fun addOnBackButtonPressListener(listener: () -> Unit) {
        topBarConfig = topBarConfig.copy(showBack = true, onBackClick = listener)
    }

    /** Hides the bottom bar and the top bar with its back navigation. */
    fun hideBottomBarAndNavigation() {
        showToolbar = false
        showBottomNav = false
    }
}

/**
 * Static local: reading it without a provider throws.
 */
val LocalAppChromeController = staticCompositionLocalOf<AppChromeController> {
    error("AppChromeController not provided")
}

/** The same local under the name the scaffold and most navigators use. */
@JvmField
val localAppChromeController = LocalAppChromeController
