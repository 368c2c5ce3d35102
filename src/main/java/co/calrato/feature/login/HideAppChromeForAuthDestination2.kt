/*
 * Suspends while asking the AppChromeController to turn off the bottom bar and to use an invisible
 * TopBarConfig.
 */
package co.calrato.feature.login

import co.calrato.hamrahplus.ui.core.AppChromeController
import co.calrato.hamrahplus.ui.core.TopBarConfig

suspend fun hideAppChromeForAuthDestination2(
    appChrome: AppChromeController
) {
    appChrome.setScreenState(
        showBottomBar = false,
        topBarConfig = TopBarConfig(
            visible = false
        )
    )
}
