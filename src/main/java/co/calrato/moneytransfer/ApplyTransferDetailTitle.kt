/*
 * Sets a visible top bar with a fixed title and a back button wired to onBackPressed for the
 * transfer detail screen.
 */
package co.calrato.moneytransfer

import co.calrato.hamrahplus.ui.core.AppChromeController
import co.calrato.hamrahplus.ui.core.TopBarConfig

internal suspend fun applyTransferDetailTitle(
    appChrome: AppChromeController,
    onBackPressed: () -> Unit
) {
    // isFullScreen keeps the setScreenState default.
    appChrome.setScreenState(
        topBarConfig = TopBarConfig(
            visible = true,
            title = "تایید انتقال وجه",
            showBackButton = true,
            onBackPressed = onBackPressed
        )
    )
}
