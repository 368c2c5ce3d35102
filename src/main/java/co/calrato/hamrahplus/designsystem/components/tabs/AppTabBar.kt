/*
 * Draws a rounded segmented bar with one equal-width cell per item and highlights the cell whose
 * item equals selectedItem. Selection is hoisted: a tap only reports the item through
 * onItemSelected, and the highlight moves only when the caller passes a new selectedItem back in.
 */
package co.calrato.hamrahplus.designsystem.components.tabs

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import co.calrato.hamrahplus.designsystem.components.text.Medium10
import co.calrato.hamrahplus.designsystem.theme.AppTheme

@Composable
fun <T : TabItem> AppTabBar(
    modifier: Modifier = Modifier,
    items: List<T>,
    selectedItem: T,
    onItemSelected: (T) -> Unit
) {
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(10.dp))
            .background(AppTheme.palette.background2)
            .padding(horizontal = 8.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // An empty list leaves just the padded background strip, and every item equal to
        // selectedItem gets highlighted, since matching uses equals.
        items.forEach { item ->
            val isSelected = item == selectedItem
            // Animating to a fully transparent primary, not to another colour, makes unselected
            // cells fade out instead of shifting hue.
            val color by animateColorAsState(targetValue = if (isSelected) AppTheme.palette.primary else AppTheme.palette.primary.copy(alpha = 0f))
            // Text colour switches at once, unlike the animated background.
            val textColor = if (isSelected) AppTheme.palette.onPrimary else AppTheme.palette.tertiary5
            // Equal weights split the row width evenly between the cells.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .clip(RoundedCornerShape(6.dp))
                    .background(color)
                    .clickable {
                        // Also fires for the cell that is already selected.
                        onItemSelected(item)
                    }, contentAlignment = Alignment.Center
            ) {
                Medium10(
                    modifier = Modifier.padding(vertical = 4.dp),
                    text = stringResource(item.titleRes),
                    color = textColor
                )
            }
        }
    }
}
