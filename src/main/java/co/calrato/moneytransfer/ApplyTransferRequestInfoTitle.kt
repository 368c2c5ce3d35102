/*
 * Keeps the screen out of full-screen mode and shows a visible top bar with a fixed title and a
 * back button calling onBackPressed.
 */
package co.calrato.moneytransfer

import co.calrato.hamrahplus.ui.core.AppChromeController
import co.calrato.hamrahplus.ui.core.TopBarConfig

internal suspend fun applyTransferRequestInfoTitle(
    appChrome: AppChromeController,
    onBackPressed: () -> Unit
) {
    appChrome.setScreenState(
        isFullScreen = false,
        topBarConfig = TopBarConfig(
            visible = true,
            title = "تکمیل اطلاعات درخواست",
            showBackButton = true,
            onBackPressed = onBackPressed
        )
    )
}
