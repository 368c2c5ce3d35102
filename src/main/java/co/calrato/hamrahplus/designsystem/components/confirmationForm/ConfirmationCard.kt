/*
 * Lays out a confirmation card as a centered header from ConfirmationHeader followed by a padded
 * column of DetailItemInfo rows, one per entry in items. Every row receives the same
 * betweenTextPadding, and a flag that is false only for the last row. Spacers of 24dp and 16dp
 * separate the header from the rows and close the card.
 */
package co.calrato.hamrahplus.designsystem.components.confirmationForm

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.tooling.preview.Preview

import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme

@Composable
fun ConfirmationCard(
    modifier: Modifier = Modifier,
    header: ConfirmationHeaderUiModel,
    items: List<DetailItemUiModel>,
    betweenTextPadding: Dp? = null
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        ConfirmationHeader(header = header)
        Spacer(modifier = Modifier.height(24.dp))

        // Rows are inset 16dp by this column plus 21dp by each item's own modifier, so their
        // content sits 37dp from each side.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 0.dp),
            verticalArrangement = Arrangement.spacedBy(0.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // With three items lastIndex is 2, so indices 0 and 1 pass true and index 2 passes
            // false; an empty list draws no rows.
            items.forEachIndexed { index, item ->
                DetailItemInfo(
                    modifier = Modifier.padding(horizontal = 21.dp),
                    item = item,
                    // No divider after the last item
                    showSpacer = (index != items.lastIndex),
                    betweenTextPadding = betweenTextPadding
                )
            }
        }
        Spacer(modifier = Modifier.height(16.dp))
    }
}

@Preview
@Composable
fun ConfirmationCardPreview() {
    // The preview wraps empty content, so it shows no card.
    HamrahPlusTheme {

    }
}
