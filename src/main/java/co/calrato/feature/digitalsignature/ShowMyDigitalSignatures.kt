/*
 * Refreshes the signature state held by DigitalSignatureViewModel, then suspends while
 * AppChromeController shows a visible top bar with a fixed title and a back button calling
 * onBackPressed.
 */
package co.calrato.feature.digitalsignature

import co.calrato.hamrahplus.ui.core.AppChromeController
import co.calrato.hamrahplus.ui.core.TopBarConfig

internal suspend fun showMyDigitalSignatures(
    viewModel: DigitalSignatureViewModel,
    appChrome: AppChromeController,
    onBackPressed: () -> Unit,
) {
    // Runs before the top bar update, so the refresh is always requested first.
    viewModel.refreshCurrentSignatureState()
    appChrome.setScreenState(
        topBarConfig = TopBarConfig(
            visible = true,
            title = "امضاهای دیجیتال من",
            showBack = true,
            onBackPressed = onBackPressed,
        ),
    )
}
