/*
 * Switches the screen to full-screen mode and hides the top bar completely.
 */
package co.calrato.moneytransfer

import co.calrato.hamrahplus.ui.core.AppChromeController
import co.calrato.hamrahplus.ui.core.TopBarConfig

internal suspend fun hideTopBar(
    appChrome: AppChromeController
) {
    appChrome.setScreenState(
        isFullScreen = true,
        topBarConfig = TopBarConfig(visible = false)
    )
}
