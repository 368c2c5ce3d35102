/*
 * Holds one shared composable lambda that shows the card deposit screen filling all available
 * space.
 */
package co.calrato.deposits

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object `ComposableSingletons$CardDepositScreenKt` {
    internal val `lambda$1797283773`: @Composable () -> Unit = {
        CardDepositScreen(Modifier.fillMaxSize())
    }
}
