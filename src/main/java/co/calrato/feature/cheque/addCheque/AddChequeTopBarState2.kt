/*
 * Sets appChrome to a visible top bar with a back button that calls onBackPressed and this
 * screen's title.
 */
package co.calrato.feature.cheque.addCheque

import co.calrato.hamrahplus.ui.core.AppChromeController
import co.calrato.hamrahplus.ui.core.TopBarConfig

fun AddChequeTopBarState2(appChrome: AppChromeController, onBackPressed: () -> Unit) {
    // showBottomBar is omitted here, so setScreenState's default for it applies.
    appChrome.setScreenState(
        topBarConfig = TopBarConfig(
            showTopBar = true,
            showBackButton = true,
            title = "ثبت چک صیادی",
            onBackPressed = onBackPressed
        )
    )
}
