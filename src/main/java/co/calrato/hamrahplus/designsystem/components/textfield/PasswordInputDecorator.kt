package co.calrato.hamrahplus.designsystem.components.textfield

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.text.input.TextFieldDecorator
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Visibility
import androidx.compose.material.icons.outlined.VisibilityOff
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import co.calrato.hamrahplus.designsystem.components.text.Regular11
import co.calrato.hamrahplus.designsystem.theme.AppTheme

/**
 * The caller owns visiblePassword, and each button click here writes to it. State is only read
 * here, for its current text.
 */
internal class PasswordInputDecorator(
    val supportingText: (@Composable () -> Unit)?,
    val error: String?,
    val forceVisibilityIconOnRight: Boolean,
    val leadingIcon: (@Composable () -> Unit)?,
    val state: TextFieldState,
    val enabled: Boolean,
    val interactionSource: MutableInteractionSource,
    val isError: Boolean,
    val label: (@Composable () -> Unit)?,
    val placeholder: (@Composable () -> Unit)?,
    val colors: TextFieldColors,
    val contentPadding: PaddingValues,
    val visiblePassword: MutableState<Boolean>,
    val shape: Shape,
) : TextFieldDecorator {

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun Decoration(innerTextField: @Composable (() -> Unit)) {
        // An explicit supportingText takes priority. Otherwise a non-blank error becomes the
        // supporting line in the error color. For example, supportingText = null with error = "  "
        // gives null, so no supporting slot is reserved.
        val supportingTextInternal: (@Composable () -> Unit)? = supportingText
            ?: error?.takeIf { it.isNotBlank() }?.let {
                {
                    Regular11(
                        text = it,
                        color = AppTheme.palette.error
                    )
                }
            }
        // The button goes in the trailing slot by default. A click inverts the shared flag, and
        // Crossfade animates between the two icons when the flag changes. While the password is
        // visible, the VisibilityOff icon is shown.
        val trailingIconInternal: (@Composable () -> Unit)? = if (!forceVisibilityIconOnRight) {
            {
                IconButton(onClick = {
                    visiblePassword.value = !visiblePassword.value
                }) {
                    Crossfade(
                        targetState = visiblePassword.value,
                    ) { visible ->
                        if (visible) {
                            Icon(
                                imageVector = Icons.Outlined.VisibilityOff,
                                contentDescription = "password visible icon",
                                tint = AppTheme.palette.outlineVariant
                            )
                        } else {
                            Icon(
                                imageVector = Icons.Outlined.Visibility,
                                contentDescription = "password hide icon",
                                tint = AppTheme.palette.outlineVariant
                            )
                        }
                    }

                }
            }
        } else null
        // With the default Rtl direction, the leading slot is laid out on the right, which is how
        // forceVisibilityIconOnRight moves the button there. A caller-supplied leadingIcon keeps
        // its slot instead.
        val resolvedLeadingIcon: (@Composable () -> Unit)? = if (forceVisibilityIconOnRight && leadingIcon == null) {
            {
                IconButton(
                    onClick = {
                        visiblePassword.value = !visiblePassword.value
                    }) {
                    Crossfade(
                        targetState = visiblePassword.value,
                    ) { visible ->
                        if (visible)
                            Icon(
                                imageVector = Icons.Outlined.VisibilityOff,
                                contentDescription = "password visible icon",
                                tint = AppTheme.palette.outlineVariant
                            )
                        else
                            Icon(
                                imageVector = Icons.Outlined.Visibility,
                                contentDescription = "password hide icon",
                                tint = AppTheme.palette.outlineVariant
                            )
                    }
                }
            }
        } else {
            leadingIcon
        }

        // Reading state.text here makes Decoration recompose on each edit, so the decoration box
        // always sees the current text when deciding whether the field is empty.
        val text = state.text.toString()


        // visualTransformation is None because the secure text field masks the text before
        // innerTextField draws it. singleLine is fixed to true. A border of 1.dp for both focused
        // and unfocused keeps the outline the same width on focus, so only its color changes, as
        // set by colors.
        OutlinedTextFieldDefaults.DecorationBox(
            value = text,
            innerTextField = {
                CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                    // Only the typed text is forced left to right, so its characters keep their
                    // order. The label, icons and supporting text follow the surrounding
                    // direction.
                    innerTextField()
                }
            },
            enabled = enabled,
            singleLine = true,
            visualTransformation = VisualTransformation.None,
            interactionSource = interactionSource,
            isError = isError,
            label = label,
            placeholder = placeholder,
            leadingIcon = resolvedLeadingIcon,
            trailingIcon = trailingIconInternal,
            prefix = null,
            suffix = null,
            supportingText = supportingTextInternal,
            colors = colors,
            contentPadding = contentPadding,
            container = {
                OutlinedTextFieldDefaults.Container(
                    enabled = enabled,
                    isError = isError,
                    interactionSource = interactionSource,
                    colors = colors,
                    shape = shape,
                    focusedBorderThickness = 1.dp,
                    unfocusedBorderThickness = 1.dp,
                )
            }
        )
    }
}
