/*
 * Holds a stored composable lambda that renders a single DetailItemInfo row from a sample key and
 * phone-number value.
 */
package co.calrato.hamrahplus.designsystem.components.confirmationForm

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

object `ComposableSingletons$DetailItemInfoKt` {
    /**
     * Sample row: a phone number.
     */
    internal val `lambda$1892608309`: @Composable () -> Unit = {
        DetailItemInfo(
            item = DetailItemUiModel(
                key = "شماره تلفن",
                value = "09120000000",
            ),
        )
    }
}
