/*
 * Suspends while AppChromeController applies a visible top bar with a back button bound to
 * onBackPressed and a fixed title matching showEkycVerification's, so both screens share a header.
 */
package co.calrato.feature.digitalsignature

import co.calrato.hamrahplus.ui.core.AppChromeController
import co.calrato.hamrahplus.ui.core.TopBarConfig

internal suspend fun showIdentityVerification(
    appChrome: AppChromeController,
    onBackPressed: () -> Unit,
) {
    appChrome.setScreenState(
        topBarConfig =
            TopBarConfig(
                visible = true,
                title = "احراز هویت",
                showBack = true,
                onBackPressed = onBackPressed,
            ),
    )
}
