/*
 * Sets the app chrome for the splash screen, passing false for both screen-state flags and a
 * TopBarConfig built with false.
 */
package co.calrato.hamrah.plus.ui

import co.calrato.hamrahplus.ui.core.AppChromeController
import co.calrato.hamrahplus.ui.core.TopBarConfig

fun AppChromeController.applySplashChrome() {
    setScreenState(
        false,
        false,
        TopBarConfig(false),
    )
}
