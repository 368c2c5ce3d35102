/*
 * Hides the app chrome by calling setScreenState with the bottom bar off and the top bar
 * invisible.
 */
package co.calrato.feature.login

import co.calrato.hamrahplus.ui.core.AppChromeController
import co.calrato.hamrahplus.ui.core.TopBarConfig

suspend fun hideAppChromeForAuthDestination6Case2(
    appChrome: AppChromeController
) {
    appChrome.setScreenState(
        showBottomBar = false,
        topBarConfig = TopBarConfig(
            visible = false
        )
    )
}
