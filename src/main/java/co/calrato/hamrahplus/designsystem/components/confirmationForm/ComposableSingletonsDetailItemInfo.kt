package co.calrato.hamrahplus.designsystem.components.confirmationForm

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

object `ComposableSingletons$DetailItemInfoKt` {
    /**
     * Sample row with no divider, borders and rounded corners on, and 8.dp vertical padding.
     */
    internal val `lambda$1892608309`: @Composable () -> Unit = {
        DetailItemInfo(
            detailItem = DetailItemUiModel(
                key = "شماره تلفن",
                value = "09120000000",
                hasDivider = false,
                showBorders = true
            ),
            showRadius = true,
            verticalPadding = 8.dp
        )
    }
}
