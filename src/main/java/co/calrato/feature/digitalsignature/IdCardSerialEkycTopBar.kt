package co.calrato.feature.digitalsignature

import co.calrato.hamrahplus.ui.core.AppChromeController
import co.calrato.hamrahplus.ui.core.TopBarConfig

/**
 * Called like a function through operator invoke. Back is shown, a back tap runs onBackPressed,
 * and the title is a fixed literal.
 */
@Suppress("FunctionName")
internal class IdCardSerialEkycTopBar(
    private val appChrome: AppChromeController,
    private val onBackPressed: () -> Unit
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
