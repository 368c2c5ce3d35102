/*
 * Draws a field that looks like a text input but works as a tap target for choosing a value, such
 * as opening a picker. The field is read-only, so the shown text comes only from the caller
 * writing into state. A transparent box stacked over the field sends taps to onClickAction, and
 * the default trailing icon is an arrow tinted like the placeholder.
 */
package co.calrato.hamrahplus.designsystem.components.input

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import co.calrato.hamrahplus.designsystem.components.text.Regular12
import co.calrato.hamrahplus.designsystem.components.textfield.InputText
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme
import co.calrato.hamrahplus.ui.resouces.R

@Composable
fun SelectableInput(
    modifier: Modifier = Modifier,
    state: TextFieldState = rememberTextFieldState(),
    placeholderText: String,
    actionPainter: Painter = painterResource(id = R.drawable.ic_arrow_down),
    onClickAction: () -> Unit,
    enabled: Boolean = true,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    direction: LayoutDirection = LayoutDirection.Rtl,
    textDirectionForInput: TextDirection = TextDirection.Rtl,
    lineLimits: TextFieldLineLimits = TextFieldLineLimits.SingleLine
) {
    // The overlay is declared after InputText, so it sits on top and receives touches before the
    // field. matchParentSize makes it cover exactly the area the field measured.
    Box(modifier = modifier) {
        // readOnly keeps the user from typing. The value only changes when the caller updates
        // state, usually from onClickAction.
        InputText(
            modifier = Modifier.fillMaxWidth(),
            state = state,
            placeholder = {
                Regular12(
                    placeholderText,
                    color = AppTheme.palette.tertiary3
                )
            },
            lineLimits = lineLimits,
            enabled = enabled,
            keyboardOptions = KeyboardOptions(
                autoCorrectEnabled = false,
                keyboardType = KeyboardType.Decimal
            ),
            readOnly = true,
            direction = direction,
            textDirectionForInput = textDirectionForInput,
            leadingIcon = leadingIcon,
            trailingIcon = {
                Box(
                    modifier = Modifier.size(24.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // A non-null trailingIcon always replaces the arrow, because invoke returns
                    // Unit and the Elvis branch never runs. Even an empty lambda leaves the fixed
                    // 24dp slot blank.
                    trailingIcon?.invoke() ?: Icon(
                        painter = actionPainter,
                        contentDescription = null,
                        tint = AppTheme.palette.tertiary3
                    )
                }
            },
        )
        // Transparent overlay that receives clicks over the whole field
        Box(
            modifier = Modifier
                .matchParentSize()
                .clip(RoundedCornerShape(12.dp))
                .clickable(enabled = enabled, onClick = onClickAction)
        )
    }
}

/**
 * Passes an empty trailingIcon, so it renders with no arrow and a tap does nothing.
 */
@Composable
private fun SelectableInputPreview() {
    // The theme wrapper is required because SelectableInput reads AppTheme.palette for its
    // colours.
    HamrahPlusTheme {
        SelectableInput(
            placeholderText = "Current password",
            trailingIcon = {},
            onClickAction = {
            }
        )
    }
}
