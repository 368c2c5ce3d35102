/*
 * Wraps content in a rounded, elevated Material 3 card whose inner column accepts clicks only when
 * a handler is given. The caller's modifier applies to the Card, while the inner Column carries
 * its own clip, click handling and padding.
 */
package co.calrato.hamrahplus.designsystem.components.card

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme

@Composable
fun CardContainer(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(16.dp),
    onClick: (() -> Unit)? = null,
    backgroundColor: Color = AppTheme.palette.background2,
    elevation: Dp = 24.dp,
    content: @Composable ColumnScope.() -> Unit
) {
    val colors = CardDefaults.cardColors(
        containerColor = backgroundColor
    )
    // Only the resting elevation is set, so other interaction states keep Material's default
    // elevations.
    val cardElevation = CardDefaults.cardElevation(defaultElevation = elevation)
    val shape = RoundedCornerShape(16.dp)
    Card(
        modifier = modifier,
        shape = shape,
        colors = colors,
        elevation = cardElevation
    ) {
        // The clip comes before clickable so the press ripple is cut to the Card's 16.dp corners.
        // Padding comes after clickable, so the padded margin also takes clicks. When onClick is
        // null, clicking is disabled and the empty fallback lambda never runs.
        Column(
            modifier = Modifier
                .clip(RoundedCornerShape(16.dp))
                .clickable(
                    enabled = onClick != null,
                    onClick = onClick ?: {}
                )
                .padding(contentPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            content = content
        )
    }
}

@Preview
@Composable
private fun CardPreview() {
    HamrahPlusTheme {
        CardContainer(
            modifier = Modifier.size(200.dp),
            onClick = {},
        ) {

        }
    }
}
