package co.calrato.moneytransfer

import co.calrato.hamrahplus.ui.core.AppChromeController
import co.calrato.hamrahplus.ui.core.TopBarConfig

/**
 * The top bar stays hidden, but its title and back handler are still set.
 */
internal fun setRequestTopBar(appChrome: AppChromeController, onBackPressed: () -> Unit) {
    appChrome.setScreenState(
        showTopBar = false,
        topBarConfig = TopBarConfig(
            title = "تایید درخواست",
            showBack = true,
            onBackClick = onBackPressed,
        ),
    )
}
