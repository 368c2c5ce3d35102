/*
 * Sets appChrome to a visible titled top bar whose back button calls onBackPressed; showBottomBar
 * is left to setScreenState's default value.
 */
package co.calrato.feature.cheque.addCheque

import co.calrato.hamrahplus.ui.core.AppChromeController
import co.calrato.hamrahplus.ui.core.TopBarConfig

fun AddChequeTopBarState8(appChrome: AppChromeController, onBackPressed: () -> Unit) {
    appChrome.setScreenState(
        topBarConfig = TopBarConfig(
            showTopBar = true,
            showBackButton = true,
            title = "استعلام چک",
            onBackPressed = onBackPressed
        )
    )
}
