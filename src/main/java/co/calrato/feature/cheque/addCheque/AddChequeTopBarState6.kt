/*
 * Sets appChrome to a visible top bar whose back button calls onBack; bottom-bar visibility is
 * left to setScreenState's default.
 */
package co.calrato.feature.cheque.addCheque

import co.calrato.hamrahplus.ui.core.AppChromeController
import co.calrato.hamrahplus.ui.core.TopBarConfig

fun AddChequeTopBarState6(appChrome: AppChromeController, onBack: () -> Unit) {
    appChrome.setScreenState(
        topBarConfig = TopBarConfig(
            showTopBar = true,
            showBackButton = true,
            title = "تایید ثبت چک",
            onBackPressed = onBack
        )
    )
}
