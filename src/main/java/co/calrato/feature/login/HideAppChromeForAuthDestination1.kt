/*
 * Hides both the bottom bar and the top bar through one setScreenState call on the passed
 * AppChromeController.
 */
package co.calrato.feature.login

import co.calrato.hamrahplus.ui.core.AppChromeController
import co.calrato.hamrahplus.ui.core.TopBarConfig

suspend fun hideAppChromeForAuthDestination1(
    appChrome: AppChromeController
) {
    appChrome.setScreenState(
        showBottomBar = false,
        topBarConfig = TopBarConfig(
            visible = false
        )
    )
}
