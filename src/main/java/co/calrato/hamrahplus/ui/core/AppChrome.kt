package co.calrato.hamrahplus.ui.core

/** One screen's bar for AppChromeController.push/replace: its title and back action. */
data class AppChrome(
    val screenName: String,
    val showBackButton: Boolean = true,
    val onBackClick: (() -> Unit)? = null,
)

/** Which bars a screen shows, and its back action, for AppChromeController.pushRequest. */
data class AppChromeRequest(
    val showTopBar: Boolean,
    val showBottomBar: Boolean,
    val onBackClick: (() -> Unit)? = null,
)

/** The toolbar's background gradient. */
enum class ToolbarGradientKey { Home }

/** A bar for AppChromeController.configure. */
data class AppBarConfig(
    val titleText: String?,
    val showTitle: Boolean,
    val showBack: Boolean,
    val onBackClick: (() -> Unit)?,
    val showProfile: Boolean = false,
    val gradientKey: ToolbarGradientKey,
)

enum class TopBarMode { None }

enum class BottomBarMode { None }

data class TopBarState(val mode: TopBarMode)

data class BottomBarState(val mode: BottomBarMode)

/** Both bars for AppChromeController.set. */
data class AppChromeState(val topBar: TopBarState, val bottomBar: BottomBarState)
