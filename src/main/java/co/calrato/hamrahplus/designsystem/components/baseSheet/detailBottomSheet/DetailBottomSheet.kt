/*
 * Shows a bottom sheet's detail body: a small primary-colored spinner while loading, or otherwise
 * a full-width column with a header slot, the detail rows and trailing space. The default header
 * is HeaderText, which draws a bold heading with its own spacer, so a custom header replaces both.
 * Each DetailItemInfo row is told from its position whether to draw its separator spacer.
 */
package co.calrato.hamrahplus.designsystem.components.baseSheet.detailBottomSheet

import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import co.calrato.hamrahplus.designsystem.components.confirmationForm.DetailItemInfo
import co.calrato.hamrahplus.designsystem.components.text.Bold14
import co.calrato.hamrahplus.designsystem.components.confirmationForm.DetailItemUiModel
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme

@Composable
fun DetailBottomSheet(
    modifier: Modifier = Modifier,
    isLoading: Boolean = false,
    items: List<DetailItemUiModel>,
    header: @Composable () -> Unit = { HeaderText("جزییات سفارش", spacerHeight = 8.dp) }
) {
    // While loading, the items, the header and the caller's modifier are all ignored, and only the
    // spinner with its fixed 64dp padding is shown.
    if (isLoading)
        CircularProgressIndicator(
            modifier = Modifier
                .padding(64.dp)
                .size(24.dp),
            color = AppTheme.palette.primary
        )
    else {
        Column(
            modifier = modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            header()

            Spacer(modifier = Modifier.height(8.dp))

            // showSpacer is false only for the last row. With two items, index 0 gets a spacer,
            // while index 1 (lastIndex is 1) does not. An empty list draws no rows and leaves only
            // the header and the spacers.
            items.forEachIndexed { index, item ->
                DetailItemInfo(
                    modifier = Modifier.padding(top = 12.dp),
                    item = item,
                    showSpacer = index != items.lastIndex
                )
            }

            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}

/** A heading followed by a spacer of spacerHeight. */
@Composable
private fun HeaderText(text: String, spacerHeight: Dp) {
    // The spacer after the heading adds to the 8dp spacer in DetailBottomSheet, so the default gap
    // before the first row is 16dp plus that row's 12dp top padding.
    Bold14(text = text, color = AppTheme.palette.tertiary4)
    Spacer(modifier = Modifier.height(spacerHeight))
}

@Preview
@Composable
private fun Preview() {
    HamrahPlusTheme {
        // Shows the non-loading state with the default header and two rows, the second with a long
        // numeric value.
        DetailBottomSheet(
            items = listOf(
                DetailItemUiModel("title", "value"),
                DetailItemUiModel("title", "12345567890")
            )
        )
    }
}
