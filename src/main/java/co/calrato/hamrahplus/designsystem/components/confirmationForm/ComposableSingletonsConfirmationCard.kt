package co.calrato.hamrahplus.designsystem.components.confirmationForm

import androidx.compose.runtime.Composable

import co.calrato.hamrahplus.ui.resouces.R

object `ComposableSingletons$ConfirmationCardKt` {
    /**
     * Sample card with three detail rows. Only the middle row sets showBorders, so bordered and
     * plain rows appear together.
     */
    internal val `lambda$-115453433`: @Composable () -> Unit = {
        ConfirmationCard(
            confirmationHeaderUiModel = ConfirmationHeaderUiModel(
                icon = R.drawable.ic_sepah, title = "صدور"
            ),
            detailItems = listOf(
                DetailItemUiModel("test", "test"),
                DetailItemUiModel("test", "test", showBorders = true),
                DetailItemUiModel("test", "test")
            )
        )
    }
}
