package co.calrato.moneytransfer

import co.calrato.hamrahplus.ui.core.AppChromeController
import co.calrato.hamrahplus.ui.core.TopBarConfig

/**
 * Turns off the top bar in one call.
 */
internal fun resetScreenChrome(appChrome: AppChromeController) {
    appChrome.setScreenState(
        showTopBar = false,
        topBarConfig = TopBarConfig(),
    )
}
