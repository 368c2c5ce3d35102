/*
 * One setScreenState call passes showBottomBar false and a TopBarConfig with visible false, hiding
 * all app chrome together.
 */
package co.calrato.feature.login

import co.calrato.hamrahplus.ui.core.AppChromeController
import co.calrato.hamrahplus.ui.core.TopBarConfig

suspend fun hideAppChromeForAuthDestination6Case1(
    appChrome: AppChromeController
) {
    appChrome.setScreenState(
        showBottomBar = false,
        topBarConfig = TopBarConfig(
            visible = false
        )
    )
}
