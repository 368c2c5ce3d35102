package co.calrato.feature.digitalsignature.initCsrScreen

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import co.calrato.hamrahplus.designsystem.components.textfield.InputText
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme

/**
 * `state` defaults to a remembered one, so pass it in when the caller must read the entered value.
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
    // This source is passed to `InputText`, so presses on the text field itself drive `isPressed`
    // below.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    // Pressing anywhere on the field opens the drop-down while it is enabled
    LaunchedEffect(isPressed) {
        // The effect reruns on both press and release, so the drop-down opens once per press, at
        // touch-down rather than on release. `enabled` is not a key and is read when the effect
        // starts.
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
                    // The icon keeps its own press handling and calls `onClickDropDown` directly,
                    // so a tap here does not also go through the field's press effect.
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
            singleLine = true,
            interactionSource = interactionSource,
            supportingText = error,
        )
    }
}

@Composable
@Preview
private fun SourceAccountPreview() {
    HamrahPlusTheme {
    }
}
