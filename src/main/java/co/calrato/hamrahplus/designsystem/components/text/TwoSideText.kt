/*
 * Lays out two texts of the same regular 14 style and color in one row, pushed to opposite ends by
 * SpaceBetween and centered vertically.
 */
package co.calrato.hamrahplus.designsystem.components.text

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme

@Composable
fun TwoSideText(
    modifier: Modifier = Modifier,
    rightText: String,
    leftText: String,
    textColor: Color = AppTheme.palette.tertiary4,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // leftText is emitted first, so it sits at the start edge: the left in left-to-right
        // layouts and the right in right-to-left ones. The gap between the texts only appears when
        // the modifier makes the Row wider than they need.
        Regular14(
            text = leftText,
            color = textColor,
        )
        Regular14(
            text = rightText,
            color = textColor,
        )
    }
}

@Preview
@Composable
private fun TwoSideTextPreview() {
    HamrahPlusTheme {
    }
}
