/*
 * Renders a column of tappable text rows, each drawn from a SheetItem that pairs a title with a
 * value of any type T. A tap hands that row's value, not its title or index, to onItemClick. Thin
 * dividers separate neighbouring rows.
 */
package co.calrato.hamrahplus.designsystem.components.baseSheet.selectableItemSheet

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import co.calrato.hamrahplus.designsystem.components.text.Regular14
import co.calrato.hamrahplus.designsystem.theme.AppTheme

@Composable
fun <T> SelectItemSheet(
    modifier: Modifier = Modifier,
    items: List<SheetItem<T>>,
    onItemClick: (T) -> Unit,
) {
    Column(
        modifier = modifier.padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // clickable comes after both paddings, so the touch area excludes them: it sits 56 dp in
        // from each side of the outer modifier (24 dp column plus 32 dp row).
        items.forEachIndexed { index, item ->
            Regular14(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 32.dp)
                    .padding(top = 8.dp)
                    .clickable { onItemClick(item.value) },
                text = item.title,
                color = AppTheme.palette.tertiary4,
            )
            // Dividers go only between rows. With three items, indices 0 and 1 get one and index 2
            // (lastIndex) does not. An empty list draws nothing.
            if (index != items.lastIndex)
                HorizontalDivider(
                    modifier = Modifier
                        .padding(vertical = 10.dp)
                        .padding(horizontal = 28.dp)
                        .height(1.dp)
                        .fillMaxWidth(),
                    color = AppTheme.palette.tertiary2,
                )
        }
    }
}
