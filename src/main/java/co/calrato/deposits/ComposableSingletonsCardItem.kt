/*
 * Holds two shared composable icon lambdas, a more icon and a retry icon, both tinted with the
 * theme's tertiary3 color.
 */
package co.calrato.deposits

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.ui.resouces.R

object `ComposableSingletons$CardItemKt` {
    /**
     * More icon fixed at 18 dp; with no content description, accessibility services skip it.
     */
    internal val `lambda$147076220`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_more),
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            tint = AppTheme.palette.tertiary3
        )
    }

    /**
     * Retry icon has no size modifier, so it keeps the icon's default size.
     */
    internal val `lambda$137491882`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_retry),
            contentDescription = null,
            tint = AppTheme.palette.tertiary3
        )
    }
}
