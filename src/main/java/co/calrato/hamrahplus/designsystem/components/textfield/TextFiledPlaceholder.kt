/*
 * Renders placeholder text right-aligned in the tertiary4 palette colour, with a 12sp
 * right-to-left light-medium default style, and appends one trailing space to the given text.
 */
package co.calrato.hamrahplus.designsystem.components.textfield

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.sp

import co.calrato.hamrahplus.designsystem.theme.AppTheme

@Composable
fun TextFiledPlaceholder(
    text: String,
    textStyle: TextStyle = AppTheme.typography.lightMedium.copy(textDirection = TextDirection.Rtl, fontSize = 12.sp),
) {
    // Right alignment is always applied, but passing textStyle replaces the whole default,
    // including its Rtl direction.
    Text(
        text = text + " ",
        color = AppTheme.palette.tertiary4,
        textAlign = TextAlign.Right,
        style = textStyle,
    )
}
