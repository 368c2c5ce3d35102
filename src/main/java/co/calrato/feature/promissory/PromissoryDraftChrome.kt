/*
 * Sets the shared app chrome in one call: hides the bottom bar and shows a top bar with a fixed
 * Persian title and a back button.
 */
package co.calrato.feature.promissory

import co.calrato.hamrahplus.ui.core.AppChromeController
import co.calrato.hamrahplus.ui.core.TopBarConfig

internal fun setPromissoryDraftChrome(
    onBackPressed: () -> Unit,
    appChrome: AppChromeController,
) {
    // The back button runs the caller's onBackPressed unchanged, so navigation stays with the
    // caller.
    appChrome.setScreenState(
        showBottomBar = false,
        topBarConfig = TopBarConfig(
            visible = true,
            title = "پیش نویس سفته",
            showBackButton = true,
            onBackPressed = onBackPressed,
        ),
    )
}
