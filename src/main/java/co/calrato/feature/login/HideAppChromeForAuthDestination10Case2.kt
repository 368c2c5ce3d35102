/*
 * Sets the screen state so that neither the bottom bar nor the top bar is visible, in one call.
 */
package co.calrato.feature.login

import co.calrato.hamrahplus.ui.core.AppChromeController
import co.calrato.hamrahplus.ui.core.TopBarConfig

suspend fun hideAppChromeForAuthDestination10Case2(
    appChrome: AppChromeController
) {
    appChrome.setScreenState(
        showBottomBar = false,
        topBarConfig = TopBarConfig(
            visible = false
        )
    )
}
