/*
 * Sets appChrome to a visible top bar whose back button calls onBack; bottom-bar visibility falls
 * back to setScreenState's default value.
 */
package co.calrato.feature.cheque.addCheque

import co.calrato.hamrahplus.ui.core.AppChromeController
import co.calrato.hamrahplus.ui.core.TopBarConfig

fun AddChequeTopBarState7(appChrome: AppChromeController, onBack: () -> Unit) {
    appChrome.setScreenState(
        topBarConfig = TopBarConfig(
            showTopBar = true,
            showBackButton = true,
            title = "تایید/رد چک صیادی",
            onBackPressed = onBack
        )
    )
}
