/*
 * Renders an approval timeline fetch state as a vertical column: a padded loading indicator while
 * loading, the failure message with a centered retry button that calls onRetry, or a scrollable
 * list of steps on success. A 16dp spacer follows whichever branch is shown, and a preview shows
 * the loading branch inside the app theme.
 */
package co.calrato.feature.kartabl.timeline

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import co.calrato.hamrahplus.designsystem.components.button.SecondaryButton
import co.calrato.hamrahplus.designsystem.components.loading.AppLoading
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme

/**
 * The state defaults to Loading, so a caller that passes no state sees the indicator rather than
 * an empty column.
 */
@Composable
internal fun KartablTimelineSheet(
    modifier: Modifier = Modifier,
    uiState: KartablTimelineUiState = KartablTimelineUiState.Loading,
    onRetry: () -> Unit,
    onShareClick: () -> Unit,
) {
    Column(
        modifier = modifier,
    ) {
        when (uiState) {
            is KartablTimelineUiState.Loading -> {
                AppLoading(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 16.dp),
                )
            }

            is KartablTimelineUiState.Failed -> {
                Text(
                    text = uiState.message,
                )
                SecondaryButton(
                    text = "تلاش دوباره",
                    onClick = onRetry,
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                )
            }

            is KartablTimelineUiState.Success -> {
                // weight(1f) gives the list only the column height left over, so the trailing
                // spacer stays below it and long lists scroll inside.
                LazyColumn(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth(),
                ) {
                    // The first/last flags come from the index: a single step gets both true, and
                    // an empty list draws no items.
                    itemsIndexed(
                        items = uiState.steps,
                    ) { index, step ->
                        KartablTimelineItem(
                            step = step,
                            isLast = index == uiState.steps.lastIndex,
                            isFirst = index == 0,
                        )
                    }
                }
            }
        }

        // The spacer sits outside the when, so it is added under all three states.
        Spacer(modifier = Modifier.height(16.dp))
    }
}

@Preview(showBackground = true, locale = "fa")
@Composable
fun KartablTimelineSheetPreview() {
    HamrahPlusTheme {
        KartablTimelineSheet(
            uiState = KartablTimelineUiState.Loading,
            onRetry = {},
            onShareClick = {},
        )
    }
}
