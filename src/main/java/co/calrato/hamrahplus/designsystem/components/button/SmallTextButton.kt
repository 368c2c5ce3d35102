/*
 * Renders a small Material 3 text button with a label and optional icons on either side, plus a
 * preview of it inside HamrahPlusTheme. Unless the caller passes its own colors, content colors
 * come from two tertiary shades of sepahDarkPalette, one for enabled and one for disabled. A
 * single flag picks the layout: content hugged in the centre, or a full-width row pushed to the
 * end edge.
 */
package co.calrato.hamrahplus.designsystem.components.button

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme
import co.calrato.hamrahplus.designsystem.theme.sepahDarkPalette

@Composable
fun SmallTextButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    colors: ButtonColors = ButtonDefaults.textButtonColors(
        contentColor = sepahDarkPalette.tertiary3,
        disabledContentColor = sepahDarkPalette.tertiary2
    ),
    shape: Shape = RoundedCornerShape(8.dp),
    text: String,
    enable: Boolean = true,
    leftIcon: Painter? = null,
    rightIcon: Painter? = null,
    isStartCenter: Boolean = true,
    textStyle: TextStyle = AppTheme.typography.semiBoldSmall
) {
    TextButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enable,
        shape = shape,
        colors = colors,
    ) {
        // With isStartCenter true the row wraps its content and is centered; when false it fills
        // the button's width and Arrangement.End pushes icons and text to the end edge, which
        // follows layout direction.
        Row (
            modifier = if (isStartCenter) Modifier else Modifier.fillMaxWidth(),
            horizontalArrangement = if (isStartCenter) Arrangement.Center else Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ){
            // Each 4dp spacer is emitted only with its icon, so a button without icons has no
            // extra gap beside the text.
            if (leftIcon != null) {
                // A null contentDescription leaves the icons out of accessibility output, so only
                // the Text label is announced.
                Icon(painter = leftIcon, contentDescription = null)
                Spacer(modifier = Modifier.width(4.dp))
            }
            Text(text = text, style = textStyle)
            if (rightIcon != null) {
                Spacer(modifier = Modifier.width(4.dp))
                Icon(painter = rightIcon, contentDescription = null)
            }
        }
    }
}

@Preview
@Composable
private fun SecondaryButtonPreview() {
    HamrahPlusTheme {
        // Only the required text is given, so the preview shows the default colors, 8dp corners
        // and centered layout without icons.
        SmallTextButton(
            text = "Back to sign in",
        )
    }
}
