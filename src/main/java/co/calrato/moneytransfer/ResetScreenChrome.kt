package co.calrato.moneytransfer

import co.calrato.hamrahplus.ui.core.AppChromeController
import co.calrato.hamrahplus.ui.core.TopBarConfig

/**
 * Turns off the stepper, top bar and confirm button in one call.
 */
internal fun resetScreenChrome(appChrome: AppChromeController) {
    appChrome.setScreenState(
        showStepper = false,
        showTopBar = false,
        topBarConfig = TopBarConfig(showConfirmButton = false),
    )
}
