/*
 * Draws a tappable line of text. A Surface with an 8dp rounded shape takes the click, and inside
 * it a Column holds a full-width medium text and, unless showDivider is false, a divider under it.
 * The caller's modifier goes on the Column, not the Surface, so it sizes the content that the
 * click area wraps.
 */
package co.calrato.hamrahplus.designsystem.components.text

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme

@Composable
fun ClickableText(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    text: String,
    showDivider: Boolean = true,
) {
    Surface(
        onClick = onClick,
        shape = RoundedCornerShape(8.dp),
        color = Color.Unspecified,
    ) {
        // The 8dp horizontal padding here insets the divider 8dp on each side. The text adds its
        // own 16dp, so it sits 24dp in from each edge.
        Column(
            modifier.padding(horizontal = 8.dp),
        ) {
            Medium12(
                text = text,
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 16.dp),
                color = AppTheme.palette.tertiary5,
            )
            if (showDivider) {
                HorizontalDivider(
                    modifier = Modifier.fillMaxWidth(),
                    color = AppTheme.palette.tertiary2,
                )
            }
        }
    }
}

@Preview
@Composable
private fun ClickableTextPreview() {
    HamrahPlusTheme {
    }
}
