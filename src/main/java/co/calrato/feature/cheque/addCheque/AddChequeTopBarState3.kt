/*
 * Sets appChrome to a visible top bar with a back button that calls onBackPressed; its title
 * string is exactly the one AddChequeTopBarState2 uses.
 */
package co.calrato.feature.cheque.addCheque

import co.calrato.hamrahplus.ui.core.AppChromeController
import co.calrato.hamrahplus.ui.core.TopBarConfig

fun AddChequeTopBarState3(appChrome: AppChromeController, onBackPressed: () -> Unit) {
    appChrome.setScreenState(
        topBarConfig = TopBarConfig(
            showTopBar = true,
            showBackButton = true,
            title = "ثبت چک صیادی",
            onBackPressed = onBackPressed
        )
    )
}
