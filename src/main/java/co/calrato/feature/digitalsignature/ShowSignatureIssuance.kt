/*
 * Suspends while AppChromeController applies a visible top bar with a fixed title, the same string
 * showSignatureExport uses, plus a back button calling onBackPressed.
 */
package co.calrato.feature.digitalsignature

import co.calrato.hamrahplus.ui.core.AppChromeController
import co.calrato.hamrahplus.ui.core.TopBarConfig

internal suspend fun showSignatureIssuance(
    appChrome: AppChromeController,
    onBackPressed: () -> Unit,
) {
    appChrome.setScreenState(
        topBarConfig = TopBarConfig(
            visible = true,
            title = "صدور امضا دیجیتال",
            showBack = true,
            onBackPressed = onBackPressed
        )
    )
}
