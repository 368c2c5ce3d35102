package co.calrato.feature.cheque.addCheque

import co.calrato.hamrahplus.ui.core.AppChromeController
import co.calrato.hamrahplus.ui.core.TopBarConfig

/**
 * Hides the top bar and shows the bottom bar.
 */
fun AddChequeTopBarState5(appChrome: AppChromeController) {
    appChrome.setScreenState(
        showBottomBar = true,
        topBarConfig = TopBarConfig(
            showTopBar = false
        )
    )
}
