/*
 * Sets the app chrome for the request confirmation screen: a non-full-screen layout with a fixed
 * title and a back button that calls onBackPressed.
 */
package co.calrato.moneytransfer

import co.calrato.hamrahplus.ui.core.AppChromeController
import co.calrato.hamrahplus.ui.core.TopBarConfig

internal suspend fun applyConfirmTopBar(
    appChrome: AppChromeController,
    onBackPressed: () -> Unit
) {
    appChrome.setScreenState(
        isFullScreen = false,
        topBarConfig = TopBarConfig(
            title = "تایید درخواست",
            showBackButton = true,
            onBackPressed = onBackPressed
        )
    )
}
