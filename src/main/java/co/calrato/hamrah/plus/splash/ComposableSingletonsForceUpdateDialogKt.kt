/*
 * Supplies two composable lambdas: one renders ForceUpdateDialog with a no-op button and a fixed
 * body message, and the other passes that lambda as the content of MainSurface.
 */
package co.calrato.hamrah.plus.splash

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import co.calrato.hamrahplus.designsystem.components.surface.MainSurface

// Preview content for the force update dialog shown inside the main surface.
internal object `ComposableSingletons$ForceUpdateDialogKt` {
    internal val `lambda$-520135830`: @Composable BoxScope.() -> Unit = {
        ForceUpdateDialog(onButtonClick = {}, bodyMessage = "نسخه جدید برنامه در دسترس است. لطفا برای ادامه از نسخه جدید استفاده نمایید")
    }

    internal val `lambda$1823915194`: @Composable () -> Unit = {
        MainSurface(
            content = `lambda$-520135830`,
        )
    }
}
