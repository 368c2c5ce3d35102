/*
 * Sets the signers screen chrome: not full-screen, no back button, and a Close icon as the top
 * bar's end action.
 */
package co.calrato.moneytransfer

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import co.calrato.hamrahplus.ui.core.AppChromeController
import co.calrato.hamrahplus.ui.core.TopBarConfig

internal suspend fun applySignersTopBar(
    appChrome: AppChromeController,
    onNavigateToKartablListScreen: () -> Unit
) {
    // Leaving this screen goes through the Close action only, and that action runs
    // onNavigateToKartablListScreen rather than a back step.
    appChrome.setScreenState(
        isFullScreen = false,
        topBarConfig = TopBarConfig(
            title = "صاحبان امضا",
            showBackButton = false,
            endAction = {
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = null
                )
            },
            onEndActionClick = onNavigateToKartablListScreen
        )
    )
}
