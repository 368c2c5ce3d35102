/*
 * Sets appChrome to a visible, titled top bar with a back button that calls onBackPressed.
 */
package co.calrato.feature.cheque.addCheque

import co.calrato.hamrahplus.ui.core.AppChromeController
import co.calrato.hamrahplus.ui.core.TopBarConfig

fun AddChequeTopBarState1(
    onBackPressed: () -> Unit,
    appChrome: AppChromeController,
) {
    val topBarConfig = TopBarConfig(
        showTopBar = true,
        title = "اسکن",
        showBackButton = true,
        onBackPressed = onBackPressed
    )
    // Explicitly hides the bottom bar, which states 2–4 and 6–8 leave unset.
    appChrome.setScreenState(
        showBottomBar = false,
        topBarConfig = topBarConfig
    )
}
