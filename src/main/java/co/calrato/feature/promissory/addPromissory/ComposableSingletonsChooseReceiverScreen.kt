/*
 * Holds one composable lambda that draws ChooseReceiverScreen with fillMaxSize; because it is a
 * val on an object, every access returns the same function instance.
 */
package co.calrato.feature.promissory.addPromissory

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object `ComposableSingletons$ChooseReceiverScreenKt` {
    // Preview content: the receiver screen filling the available space
    @Suppress("ktlint:standard:property-naming")
    internal val `lambda$-871956997`: @Composable () -> Unit =
        {
            ChooseReceiverScreen(modifier = Modifier.fillMaxSize())
        }
}
