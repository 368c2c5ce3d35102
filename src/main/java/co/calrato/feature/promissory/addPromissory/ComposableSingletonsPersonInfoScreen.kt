/*
 * Holds four shared composable lambdas for the person-info form: three fixed Persian labels drawn
 * with Regular12 in the theme's tertiary3 color, and PersonInfoContent stretched to full width.
 */
package co.calrato.feature.promissory.addPromissory

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import co.calrato.hamrahplus.designsystem.components.text.Regular12
import co.calrato.hamrahplus.designsystem.theme.AppTheme

object `ComposableSingletons$PersonInfoScreenKt` {
    /**
     * The three label lambdas differ only in their text and share the same font and color.
     */
    @Suppress("ktlint:standard:property-naming")
    internal val `lambda$744957323`: @Composable () -> Unit =
            {
                Regular12(text = "نام و نام‌خانوادگی", color = AppTheme.palette.tertiary3)
            }

    @Suppress("ktlint:standard:property-naming")
    internal val `lambda$-358631948`: @Composable () -> Unit =
            {
                Regular12(text = "کد ملی", color = AppTheme.palette.tertiary3)
            }

    @Suppress("ktlint:standard:property-naming")
    internal val `lambda$1138814163`: @Composable () -> Unit =
            {
                Regular12(text = "شماره تلفن همراه", color = AppTheme.palette.tertiary3)
            }

    /**
     * Only the width is forced to the maximum; the height is left to the content and the parent's
     * constraints.
     */
    @Suppress("ktlint:standard:property-naming")
    internal val `lambda$-647611580`: @Composable () -> Unit =
            {
                PersonInfoContent(modifier = Modifier.fillMaxWidth())
            }
}
