package co.calrato.moneytransfer

import co.calrato.hamrahplus.ui.core.AppChromeController
import co.calrato.hamrahplus.ui.core.TopBarConfig

/**
 * Shows the money transfer title with a back button.
 */
internal suspend fun applyTransferTitle(
    appChrome: AppChromeController,
    onBackPressed: () -> Unit
) {
    // Not full-screen, so the top bar stays visible.
    appChrome.setScreenState(
        isFullScreen = false,
        topBarConfig = TopBarConfig(
            visible = true,
            title = "انتقال وجه",
            showBackButton = true,
            onBackPressed = onBackPressed
        )
    )
}
