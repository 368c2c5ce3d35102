/*
 * Keeps two no-argument composable lambdas as fields of a singleton object, so each is created
 * once and the same instance is handed out wherever it is used.
 */
package co.calrato.feature.digitalsignature.caList

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import co.calrato.hamrahplus.ui.resouces.R

object `ComposableSingletons$CaStateItemKt` {
    // Add icon shown in the state item
    internal val `lambda$1922135999`: @Composable () -> Unit =
        {
            Icon(
                painter = painterResource(R.drawable.ic_add),
                contentDescription = null,
                modifier = Modifier.size(24.dp)
            )
        }

    /**
     * Wraps CompletedAuthUi with no arguments, so it fits any slot that expects a composable
     * lambda.
     */
    internal val `lambda$1088311407`: @Composable () -> Unit =
        {
            CompletedAuthUi()
        }
}
