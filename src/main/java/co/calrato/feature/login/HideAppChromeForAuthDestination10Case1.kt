package co.calrato.feature.login

import co.calrato.hamrahplus.ui.core.AppChromeController
import co.calrato.hamrahplus.ui.core.TopBarConfig

suspend fun hideAppChromeForAuthDestination10Case1(
    appChrome: AppChromeController
) {
    // One call hides bottom bar and top bar together, never partially.
    appChrome.setScreenState(
        showBottomBar = false,
        topBarConfig = TopBarConfig(
            visible = false
        )
    )
}
