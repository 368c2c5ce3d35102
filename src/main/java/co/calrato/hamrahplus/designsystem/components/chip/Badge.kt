package co.calrato.hamrahplus.designsystem.components.chip

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme

/**
 * a reusable badge
 *
 * @param text the text of the badge
 * @param modifier the modifier of the root
 * @param textModifier the modifier of the text inside the badge
 * @param color the color of the badge
 * @param textColor the color of the text
 */
@Composable
fun Badge(
    text: String,
    modifier: Modifier = Modifier,
    textModifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textColor: Color = Color.Unspecified,
) {
    // Fully qualified so this calls the Material3 Badge; an unqualified Badge here would resolve
    // to this function and recurse forever.
    androidx.compose.material3.Badge(
        modifier = modifier,
        containerColor = color,
        contentColor = textColor
    ) { Text(text = text, modifier = textModifier) }
}

@Composable
private fun BadgePreview() = HamrahPlusTheme {

    // Explicit palette colours are passed because both colour parameters otherwise default to
    // Color.Unspecified.
    Badge(
        text = "جدید",
        color = AppTheme.palette.primary,
        textColor = AppTheme.palette.onPrimary,
    )

}
