/*
 * Two composable overloads named GeoInput draw a single-line text field bound to a TextFieldState
 * that the caller owns. The first builds its own rounded row with a BasicTextField, optional
 * trailing content and a divider underneath. In that overload, tapping the row calls onClick, the
 * IME Next action moves focus onward, and a new selectionRange is applied to the state's
 * selection. The second wraps the design-system InputText with a decimal keyboard and forwards
 * presses on the field to onClickDropDown while enabled. Text lives in the state, so fields given
 * the same state show the same text.
 */
package co.calrato.feature.digitalsignature.initCsrScreen

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import co.calrato.hamrahplus.designsystem.components.surface.MainSurface
import co.calrato.hamrahplus.designsystem.components.text.Regular16
import co.calrato.hamrahplus.designsystem.components.textfield.InputText
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme

@Composable
fun GeoInput(modifier: Modifier, state: TextFieldState, trailing: @Composable (() -> Unit)? = null, onClick: () -> Unit, isValid:Boolean=false, editable:Boolean=true, selectionRange:TextRange?=null) {
    val isFocused = remember { mutableStateOf(false) }
    val focusManager = LocalFocusManager.current
    // IntrinsicSize.Min sizes the column to its content's minimum intrinsic height, so the divider
    // sits directly under the row.
    Column(modifier.height(IntrinsicSize.Min)) {
        // When editable is false, the background switches to the disabled palette, and the text
        // colour switches to onDisabled further down.
        Row(Modifier.background(if (editable) AppTheme.palette.background2 else AppTheme.palette.disabled,
            RoundedCornerShape(16.dp))
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .onFocusChanged {
                isFocused.value = it.isFocused
            }.clickable {
                // The row's clickable is not gated by editable, so onClick can still run when the
                // field is disabled.
                onClick()
            }
        ) {
            // The selection handles use primary and the highlighted span uses textHint, but only
            // inside this text field.
            CompositionLocalProvider(LocalTextSelectionColors provides TextSelectionColors(AppTheme.palette.primary, AppTheme.palette.textHint)) {
            // The field takes 80% of the row width, leaving the rest for the spacer and any
            // trailing content.
            BasicTextField(
                modifier = Modifier.fillMaxWidth(0.8f),
                state = state,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                onKeyboardAction = {
                    focusManager.moveFocus(FocusDirection.Next)
                },
                lineLimits = TextFieldLineLimits.SingleLine,
                textStyle = AppTheme.typography.normalLarge.copy(color = if (editable) AppTheme.palette.text else AppTheme.palette.onDisabled),
                cursorBrush = SolidColor(AppTheme.palette.primary),
                decorator = { innerField ->
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        innerField()
                    }
                },
                enabled = editable
                )
            }
            // The weighted spacer pushes the trailing content to the row's far end.
            Spacer(Modifier.weight(1f))
            if (trailing!=null)
                trailing()
        }
        HorizontalDivider(thickness = 1.dp, color = AppTheme.palette.divider)
    }

    // Runs when the given range changes and passes these checks, so the selection is applied once
    // per new range. A collapsed range (start equal to end) or one ending past the
    // text is skipped, so only a non-empty span within the current text is ever selected.
    LaunchedEffect(selectionRange) {
        // For the text "62198619" (length 8), a range of 2..5 selects "198", while 3..3
        // (collapsed) and 0..9 (end past length 8) leave the selection unchanged.
        if (selectionRange!=null && selectionRange.end >= 0 && selectionRange.end>selectionRange.start && selectionRange.end<=state.text.length) {
            // Only the selection is set inside edit, so the text stays as it is.
            state.edit {
                this.selection = selectionRange
            }
        }
    }
}

/**
 * Both fields share one state, so typing in either one updates the other.
 */
@Preview
@Composable
private fun GeoInputPreview() {
    val state = rememberTextFieldState("62198619")
    MainSurface {
        Column(
            modifier = Modifier.fillMaxSize().padding(16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            GeoInput(
                modifier = Modifier.fillMaxWidth(),
                state = state,
                onClick = {}
            )
            GeoInput(
                modifier = Modifier.fillMaxWidth(),
                state = state,
                onClick = {}
            )
        }
    }
}

/**
 * If no state is passed, a fresh remembered state is used, and the caller then cannot read the
 * entered text.
 */
@Composable
fun GeoInput(
    modifier: Modifier = Modifier,
    state: TextFieldState = rememberTextFieldState(),
    placeholder: @Composable () -> Unit = {},
    onClickDropDown: () -> Unit,
    enabled: Boolean = true,
    isError: Boolean = false,
    error: String? = null,
) {
    // This source is handed to InputText, so presses on the text field itself are observed here,
    // not just taps on the icon button.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    // Pressing anywhere on the field opens the drop-down while it is enabled
    LaunchedEffect(isPressed) {
        // The effect restarts on both press and release, but the drop-down opens only on the
        // press, when isPressed is true. Because the effect is keyed on isPressed alone, a change
        // to enabled during a press does not rerun it.
        if (isPressed and enabled) {
            onClickDropDown()
        }
    }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        InputText(
            modifier = Modifier.fillMaxWidth(),
            state = state,
            placeholder = placeholder,
            trailingIcon = {
                Box(
                    modifier = Modifier.size(24.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // The icon button has empty content inside a 24dp box and gives a second path
                    // to onClickDropDown, which also honours enabled.
                    IconButton(
                        onClick = onClickDropDown,
                        modifier = Modifier.align(Alignment.CenterStart),
                        enabled = enabled,
                        content = {},
                    )
                }
            },
            isError = isError,
            enabled = enabled,
            keyboardOptions = KeyboardOptions(
                autoCorrectEnabled = false,
                keyboardType = KeyboardType.Decimal,
            ),
            lineLimits = TextFieldLineLimits.SingleLine,
            interactionSource = interactionSource,
            error = error,
        )
    }
}

@Composable
@Preview
private fun SourceAccountPreview() {
    // This preview applies the theme with no content inside it.
    HamrahPlusTheme {
    }
}
