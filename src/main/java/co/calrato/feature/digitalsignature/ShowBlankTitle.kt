/*
 * Suspends while AppChromeController applies a visible top bar with an empty title and a back
 * button that calls the given onBackPressed.
 */
package co.calrato.feature.digitalsignature

import co.calrato.hamrahplus.ui.core.AppChromeController
import co.calrato.hamrahplus.ui.core.TopBarConfig

internal suspend fun showBlankTitle(
    appChrome: AppChromeController,
    onBackPressed: () -> Unit,
) {
    appChrome.setScreenState(
        topBarConfig = TopBarConfig(
            visible = true,
            title = "",
            showBack = true,
            onBackPressed = onBackPressed
        )
    )
}
