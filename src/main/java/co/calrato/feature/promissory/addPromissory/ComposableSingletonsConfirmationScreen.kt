/*
 * Holds three shared composable lambdas: a linked-file icon, and ConfirmationScreenStateLess drawn
 * either bare inside a Box scope or wrapped in MainSurface.
 */
package co.calrato.feature.promissory.addPromissory

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import co.calrato.hamrahplus.designsystem.components.surface.MainSurface
import co.calrato.hamrahplus.ui.resouces.R

object `ComposableSingletons$ConfirmationScreenKt` {
    /**
     * Drawn at a fixed 24.dp whatever its container; the null contentDescription leaves it with no
     * accessibility label.
     */
    @Suppress("ktlint:standard:property-naming")
    internal val `lambda$-1904646561`: @Composable () -> Unit =
            {
                Icon(
                        painter = painterResource(id = R.drawable.ic_linked_file),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp)
                )
            }

    /**
     * The BoxScope receiver means this can only be invoked inside a Box content slot, though the
     * body never uses the scope.
     */
    @Suppress("ktlint:standard:property-naming")
    internal val `lambda$-1589318002`: @Composable BoxScope.() -> Unit =
            {
                ConfirmationScreenStateLess()
            }

    /**
     * Wraps the same stateless screen in MainSurface, unlike the bare version above.
     */
    @Suppress("ktlint:standard:property-naming")
    internal val `lambda$-1627102242`: @Composable () -> Unit =
            {
                MainSurface { ConfirmationScreenStateLess() }
            }
}
