/*
 * Renders the app's main action button on Material 3's Button, with theme palette colors, a 60dp
 * minimum height and rounded corners by default. A tap first clears the focus held in the current
 * composition, then runs the caller's onClick. While isLoading is true, a spinner replaces the
 * label and optional trailing icon, and the button stays disabled.
 */
package co.calrato.hamrahplus.designsystem.components.button

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme

@Composable
fun PrimaryButton(
    modifier: Modifier = Modifier,
    text: String,
    colors: ButtonColors = ButtonDefaults.buttonColors(
        containerColor = AppTheme.palette.primary,
        contentColor = AppTheme.palette.onPrimary,
        disabledContainerColor = AppTheme.palette.tertiary3,
        disabledContentColor = AppTheme.palette.onPrimary
    ),
    isLoading: Boolean = false,
    shape: Shape = RoundedCornerShape(10.dp),
    onClick: () -> Unit,
    enable: Boolean = true,
    icon: @Composable () -> Unit = { },
    contentPadding: PaddingValues = PaddingValues(horizontal = 10.dp, vertical = 4.dp),
    minHeight: Dp = 60.dp
) {
    // Read once during composition so the click handler below can drop focus from any focused
    // field before the caller's action runs.
    val focusManager = LocalFocusManager.current
    // The enabled state combines both flags, so isLoading=true with enable=true still disables the
    // button, which blocks repeat taps while work is pending and switches to the disabled colors.
    Button(
        onClick = {
            focusManager.clearFocus()
            onClick()
        },
        modifier = modifier
            .defaultMinSize(
                minHeight = minHeight
            ),
        enabled = isLoading.not() && enable,
        shape = shape,
        colors = colors,
        contentPadding = contentPadding
    ) {
        // Centering lets the spinner and the label row occupy the same spot, so the content swaps
        // in place.
        Box(contentAlignment = Alignment.Center) {
            if (isLoading) {
                // Drawn in onPrimary, the same color as the default disabled content color, since
                // the button is always disabled while this shows.
                CircularProgressIndicator(
                    modifier = Modifier.size(24.dp),
                    color = AppTheme.palette.onPrimary
                )
            } else {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Kept to one line, so long labels are cut with an ellipsis instead of growing
                    // the button's height.
                    Text(
                        text = text,
                        overflow = TextOverflow.Ellipsis,
                        softWrap = false,
                        maxLines = 1
                    )
                    // The trailing icon follows the label, spaced 4dp apart by the row's
                    // arrangement.
                    icon()
                }
            }
        }
    }
}

@Preview
@Composable
private fun PrimaryButtonPreview() {
    HamrahPlusTheme {
    }
}
