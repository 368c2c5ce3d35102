/*
 * Wraps the Material 3 FilterChip as a pill-shaped chip whose visible edge is a 1dp outline that
 * fades between two palette colors when the selection changes. All other arguments pass straight
 * through, so callers keep control of content, colors, elevation and interactions.
 */
package co.calrato.hamrahplus.designsystem.components.chip

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.SelectableChipColors
import androidx.compose.material3.SelectableChipElevation
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme

/**
 * The default colors keep the container transparent in both states, so selection shows only
 * through the label switching from tertiary4 to tertiary5 and through the border.
 */
@Composable
fun StrokeChip(
    selected: Boolean,
    onClick: () -> Unit,
    label: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    colors: SelectableChipColors = FilterChipDefaults.filterChipColors(
        containerColor = Color.Transparent,
        labelColor = AppTheme.palette.tertiary4,
        selectedContainerColor = Color.Transparent,
        selectedLabelColor = AppTheme.palette.tertiary5,
    ),
    elevation: SelectableChipElevation = FilterChipDefaults.filterChipElevation(),
    interactionSource: MutableInteractionSource? = null,
) {
    // When selected flips, the color animates from its current value toward primary or tertiary2
    // instead of jumping; on first composition it starts at the target.
    val borderColor =
        animateColorAsState(targetValue = (if (selected) AppTheme.palette.primary else AppTheme.palette.tertiary2))
    // Reading borderColor.value here recomposes this function on each animation frame, which
    // rebuilds the stroke with the in-between color.
    val border = BorderStroke(1.dp, borderColor.value)

    FilterChip(
        selected = selected,
        onClick = onClick,
        label = label,
        modifier = modifier,
        enabled = enabled,
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        shape = CircleShape,
        colors = colors,
        elevation = elevation,
        border = border,
        interactionSource = interactionSource
    )
}

@Composable
private fun Preview() {
    HamrahPlusTheme {
        StrokeChip(selected = true, onClick = {}, label = {
            Text(text = "Test")
        })
    }
}
