package co.calrato.feature.digitalsignature

import co.calrato.hamrahplus.ui.core.AppChromeController
import co.calrato.hamrahplus.ui.core.TopBarConfig

/**
 * Invoked as a function and suspends on setScreenState. The back button calls onBackPressed, and
 * the title is hard-coded.
 */
@Suppress("FunctionName")
internal class VideoEkycTopBar(
    private val appChrome: AppChromeController,
    private val onBackPressed: () -> Unit,
) {
    // Drawer and tab flags keep their defaults; only the top bar is set.
    suspend operator fun invoke() {
        appChrome.setScreenState(
            topBar = TopBarConfig(
                visible = true,
                title = "احراز هویت",
                showBack = true,
                onBack = onBackPressed
            )
        )
    }
}
