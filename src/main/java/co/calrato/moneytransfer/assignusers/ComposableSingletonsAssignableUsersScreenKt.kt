/*
 * Holds three composable lambdas as values of an object, so each is built once when the object
 * loads and is then reused. One lays out the assignable-users screen, filling the screen with
 * system-bar padding. The other two each draw the signature icon in the palette's tertiary3 tint.
 */
package co.calrato.moneytransfer.assignusers

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.Icon
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

import co.calrato.hamrahplus.designsystem.components.surface.MainSurface
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.ui.resouces.R

@Suppress("ktlint:standard:function-naming")
internal object ComposableSingletonsAssignableUsersScreenKt {
    val lambda_97049974: @Composable () -> Unit =
        {
            MainSurface(
                modifier = Modifier.fillMaxSize().systemBarsPadding(),
            ) {
                // The screen gets an empty kartablId and a confirm callback that does nothing, so
                // clicking confirm here has no effect.
                AssignableUsersScreen(
                    modifier = Modifier.fillMaxSize(),
                    kartablId = "",
                    onConfirmClick = {},
                )
            }
        }

    val lambda_1500569785: @Composable () -> Unit =
        {
            Icon(painterResource(id = R.drawable.icon_signature), null, tint = AppTheme.palette.tertiary3)
        }

    /**
     * Same body as lambda_1500569785, but it is a separate lambda instance.
     */
    val lambda_1824875522: @Composable () -> Unit =
        {
            Icon(painterResource(id = R.drawable.icon_signature), null, tint = AppTheme.palette.tertiary3)
        }
}
