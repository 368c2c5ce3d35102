/*
 * Sets the shared app chrome for an identity-verification screen: nav bar on, and a titled top bar
 * config with no actions.
 */
package co.calrato.feature.ekyc2.navigation

import androidx.compose.runtime.MutableState
import co.calrato.hamrahplus.ui.core.AppChromeController
import co.calrato.hamrahplus.ui.core.TopBarConfig

internal fun exitConfirmTopBarSetup2(
    appChrome: AppChromeController,
    showExitConfirmSheet: MutableState<Boolean>,
) {
    // Back only sets showExitConfirmSheet to true. Nothing here navigates or resets that flag.
    appChrome.setScreenState(
        showNavBar = true,
        showTopBar = false,
        topBarConfig = TopBarConfig(
            showTopBar = true,
            title = "احراز هویت",
            actions = {},
            onBackClick = {
                showExitConfirmSheet.value = true
            },
        ),
    )
}
