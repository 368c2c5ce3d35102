/*
 * Holds a stored composable lambda that renders ConfirmationCard with a sample header, built from
 * a drawable resource and a title, and three identical detail rows.
 */
package co.calrato.hamrahplus.designsystem.components.confirmationForm

import androidx.compose.runtime.Composable

import co.calrato.hamrahplus.ui.resouces.R

object `ComposableSingletons$ConfirmationCardKt` {
    /**
     * Sample card with three detail rows.
     */
    internal val `lambda$-115453433`: @Composable () -> Unit = {
        ConfirmationCard(
            header = ConfirmationHeaderUiModel(
                iconRes = R.drawable.ic_sepah, title = "صدور"
            ),
            items = listOf(
                DetailItemUiModel("test", "test"),
                DetailItemUiModel("test", "test"),
                DetailItemUiModel("test", "test")
            )
        )
    }
}
