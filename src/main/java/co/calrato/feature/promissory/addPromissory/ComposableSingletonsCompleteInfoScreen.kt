/*
 * Holds three composable lambdas as object vals, so each is built once and shared. Two render
 * fixed Persian labels with Regular12 in the theme's tertiary3 color, and the third renders
 * CompleteInfoScreen filling all available space.
 */
package co.calrato.feature.promissory.addPromissory

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import co.calrato.hamrahplus.designsystem.components.text.Regular12
import co.calrato.hamrahplus.designsystem.theme.AppTheme

object `ComposableSingletons$CompleteInfoScreenKt` {
    @Suppress("ktlint:standard:property-naming")
    internal val `lambda$1439971327`: @Composable () -> Unit =
            {
                Regular12(text = "توضیحات", color = AppTheme.palette.tertiary3)
            }

    @Suppress("ktlint:standard:property-naming")
    internal val `lambda$-1597187864`: @Composable () -> Unit =
            {
                Regular12(text = "آدرس محل سکونت", color = AppTheme.palette.tertiary3)
            }

    /**
     * Uses fillMaxSize, so the screen takes both the full width and the full height its parent
     * allows.
     */
    @Suppress("ktlint:standard:property-naming")
    internal val `lambda$-815807623`: @Composable () -> Unit =
            {
                CompleteInfoScreen(modifier = Modifier.fillMaxSize())
            }
}
