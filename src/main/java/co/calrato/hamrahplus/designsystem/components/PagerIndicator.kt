/*
 * Draws a row of pill-shaped page markers, one per page. The marker matching currentPage takes its
 * own color and width, and the rest share another color and width. Changes to currentPage animate
 * each marker's color and width rather than jumping.
 */
package co.calrato.hamrahplus.designsystem.components

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.sepahDarkPalette

@Composable
fun PagerIndicator(
    modifier: Modifier = Modifier,
    totalPage: Int = 3,
    currentPage: Int = 0,
    activeWidth: Dp = 16.dp,
    deactivateWidth: Dp = 32.dp,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // repeat runs zero times when totalPage is zero or negative, leaving an empty row. If
        // currentPage is outside 0 until totalPage, no marker is highlighted. Each iteration keeps
        // its own animation state by its position in the loop.
        repeat(totalPage) { index ->
            val color by animateColorAsState(
                targetValue = if (currentPage == index) AppTheme.palette.primary else sepahDarkPalette.tertiary1,
            )

            val width by animateDpAsState(
                targetValue = if (currentPage == index) activeWidth else deactivateWidth
            )

            // With the 8dp height, CircleShape rounds the ends fully. With the default widths and
            // currentPage 1, the row is 32 + 16 + 32 plus two 4dp gaps, 88dp wide.
            Spacer(
                modifier = Modifier
                    .width(width = width)
                    .height(8.dp)
                    .clip(CircleShape)
                    .background(color = color)
            )
        }
    }
}

@Preview
@Composable
private fun PagerIndicatorPreview() {
    PagerIndicator()
}
