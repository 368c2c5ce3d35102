/*
 * Keeps one shared composable lambda that shows a ConfirmationCheckbox, so the same lambda
 * instance is reused instead of built again.
 */
package co.calrato.feature.promissory.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

object `ComposableSingletons$ConfirmationCheckboxKt` {
    //@formatter:off
    @Suppress("UNCHECKED_CAST")
    internal val `lambda$1842117071`: @Composable () -> Unit =
        composableLambdaInstance(1842117071, false, @Composable {
            // Shows the checkbox as checked, and both callbacks do nothing, so taps leave it
            // unchanged.
            ConfirmationCheckbox(
                checked = true, onCheckedChange = {}, onInfoClick = {}
            )
        }) as @Composable () -> Unit
    //@formatter:on
}
