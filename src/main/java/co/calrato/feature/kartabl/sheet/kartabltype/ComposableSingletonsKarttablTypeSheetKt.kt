/*
 * Keeps two composable lambdas as shared instances: the second passes the first, which draws
 * KartablTypesSheet, as the content of a Surface colored with the theme's background2.
 */
package co.calrato.feature.kartabl.sheet.kartabltype

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import co.calrato.hamrahplus.designsystem.theme.AppTheme

object `ComposableSingletons$KarttablTypeSheetKt` {
    private var lambda216956289: @Composable () -> Unit = {
        KartablTypesSheet()
    }

    // Preview-style wrapper that shows the sheet on the theme's secondary background.
    private var lambda834505894: @Composable () -> Unit = {
        Surface(
            color = AppTheme.palette.background2,
            content = lambda216956289
        )
    }

    /**
     * JvmName fixes the getter's JVM-visible name, so the Kotlin names getLambda and getLambda2
     * can differ from it.
     */
    @JvmName(name = "getLambda\$216956289\$kartabl_release")
    public fun getLambda(): @Composable () -> Unit {
        return lambda216956289
    }

    @JvmName(name = "getLambda\$834505894\$kartabl_release")
    public fun getLambda2(): @Composable () -> Unit {
        return lambda834505894
    }
}
