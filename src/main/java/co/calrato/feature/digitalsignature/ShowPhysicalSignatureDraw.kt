/*
 * Suspends while AppChromeController applies a visible top bar with a fixed title and a back
 * button that invokes the supplied onBackPressed callback.
 */
package co.calrato.feature.digitalsignature

import co.calrato.hamrahplus.ui.core.AppChromeController
import co.calrato.hamrahplus.ui.core.TopBarConfig

internal suspend fun showPhysicalSignatureDraw(
    appChrome: AppChromeController,
    onBackPressed: () -> Unit,
) {
    appChrome.setScreenState(
        topBarConfig = TopBarConfig(
            visible = true,
            title = "ترسیم امضای فیزیکی",
            showBack = true,
            onBackPressed = onBackPressed
        )
    )
}
