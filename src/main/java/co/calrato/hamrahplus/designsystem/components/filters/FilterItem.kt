/*
 * Shows one applied filter as a pill-shaped assist chip with its text and a small close button.
 * Tapping the close button calls onClickRemove, and the caller is expected to drop the filter from
 * its own list. Colors come from AppTheme.palette; the preview supplies this by wrapping the chip
 * in HamrahPlusTheme.
 */
package co.calrato.hamrahplus.designsystem.components.filters

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.AssistChip
import androidx.compose.material3.AssistChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import co.calrato.hamrahplus.designsystem.components.text.Regular9
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme
import co.calrato.hamrahplus.ui.resouces.R

@Composable
fun FilterItem(value: String, onClickRemove: () -> Unit) {
    val shape = CircleShape
    // Keeps the Material default chip colors and replaces only the container color.
    val colors = AssistChipDefaults.assistChipColors().copy(
        containerColor = AppTheme.palette.tertiary2
    )

    // onClick is empty, so tapping the chip body does nothing. Removal happens only through the
    // trailing button.
    AssistChip(
        onClick = {},
        label = {
            Regular9(value, color = AppTheme.palette.tertiary4)
        },
        trailingIcon = {
            Box(contentAlignment = Alignment.Center) {
                // The button is sized to 12dp, the same as its icon, so the tap area is only as
                // large as the close glyph.
                IconButton(
                    onClick = onClickRemove,
                    modifier = Modifier
                        .size(12.dp)
                        .align(Alignment.CenterStart)
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_close),
                        contentDescription = null,
                        tint = AppTheme.palette.tertiary4,
                        modifier = Modifier.size(12.dp)
                    )
                }
            }
        },
        shape = shape,
        colors = colors
    )
}

@Composable
@Preview
private fun Preview() {
    HamrahPlusTheme {
        FilterItem(
            "FilterItem",
            onClickRemove = {}
        )
    }
}
