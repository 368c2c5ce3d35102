/*
 * Sets appChrome to a visible top bar with a back button that calls onBackPressed, under a title
 * distinct from states 2 and 3.
 */
package co.calrato.feature.cheque.addCheque

import co.calrato.hamrahplus.ui.core.AppChromeController
import co.calrato.hamrahplus.ui.core.TopBarConfig

fun AddChequeTopBarState4(appChrome: AppChromeController, onBackPressed: () -> Unit) {
    appChrome.setScreenState(
        topBarConfig = TopBarConfig(
            showTopBar = true,
            showBackButton = true,
            title = "گیرندگان چک",
            onBackPressed = onBackPressed
        )
    )
}
