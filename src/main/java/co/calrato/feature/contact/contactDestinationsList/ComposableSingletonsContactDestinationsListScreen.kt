/*
 * Keeps two reusable composable lambdas on a singleton for the contact destinations list screen:
 * one that emits no UI, and one that draws a 24 dp add icon.
 */
package co.calrato.feature.contact.contactDestinationsList

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import co.calrato.hamrahplus.ui.resouces.R

object ComposableSingletonsContactDestinationsListScreen {
    /**
     * Draws nothing when invoked, so any slot given this lambda stays empty.
     */
    @JvmField
    val lambda306302249: @Composable () -> Unit = {
        // Intentionally empty content.
    }

    /**
     * Same icon setup as the receipt screen's add icon: 24 dp and no content description.
     */
    @JvmField
    val lambda684626590: @Composable () -> Unit = @Composable {
        Icon(
            painter = painterResource(R.drawable.ic_add),
            modifier = Modifier.size(24.dp),
            contentDescription = null,
        )
    }
}
