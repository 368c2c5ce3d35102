/*
 * Wraps the Material 3 OutlinedTextField in app theme styling, an optional validation hook and an
 * error line drawn as supporting text. InputText takes a TextFieldState, optionally validates its
 * text on every change into a caller-owned MutableState, derives the text color from the error and
 * enabled flags, and renders the field under the requested layout direction and selection colors.
 * inputTextDefaultColors maps the app palette onto the Material color slots and is the default for
 * InputText's colors, so both rely on AppTheme being available in the composition.
 */
package co.calrato.hamrahplus.designsystem.components.textfield

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.foundation.text.input.KeyboardActionHandler
import androidx.compose.foundation.text.input.OutputTransformation
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldLabelPosition
import androidx.compose.material3.TextFieldLabelScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import co.calrato.hamrahplus.designsystem.components.text.Regular11
import co.calrato.hamrahplus.designsystem.components.textfield.validator.ValidatableTextFieldState
import co.calrato.hamrahplus.designsystem.components.textfield.validator.ValidationState
import co.calrato.hamrahplus.designsystem.components.textfield.validator.ValidatorModel
import co.calrato.hamrahplus.designsystem.components.textfield.validator.getKeyboardTypeForValidator
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme

/**
 * An outlined text field with Material 3 styling and optional validation support.
 *
 * @param modifier Compose modifier
 * @param state state holding the text; defaults to remembered empty state
 * @param label optional label composable
 * @param colors Material 3 text field colors
 * @param shape shape of the container
 * @param direction layout direction (RTL or LTR) provided to the field
 * @param textDirectionForInput paragraph-level text direction of the entered text
 * @param validatorState when not null, the text is validated against [validatorModel] on each
 *   change and the result is written to it; the keyboard type is then taken from [validatorModel]
 *   and replaces [keyboardOptions]
 * @param error shown as supporting text when [supportingText] is null and it is not blank
 */
@Composable
fun InputText(
    modifier: Modifier = Modifier,
    state: TextFieldState = rememberTextFieldState(),
    label: @Composable (TextFieldLabelScope.() -> Unit)? = null,
    colors: TextFieldColors = inputTextDefaultColors(),
    shape: Shape = RoundedCornerShape(12.dp),
    placeholder: @Composable (() -> Unit)? = null,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    prefix: @Composable (() -> Unit)? = null,
    suffix: @Composable (() -> Unit)? = null,
    supportingText: @Composable (() -> Unit)? = null,
    contentPadding: PaddingValues = OutlinedTextFieldDefaults.contentPadding(),
    lineLimits: TextFieldLineLimits = TextFieldLineLimits.MultiLine(),
    isError: Boolean = false,
    enabled: Boolean = true,
    cursorBrush: Brush = SolidColor(colors.focusedTextColor),
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    onKeyboardAction: KeyboardActionHandler? = null,
    readOnly: Boolean = false,
    outputTransformation: OutputTransformation? = null,
    inputTransformation: InputTransformation? = null,
    direction: LayoutDirection = LayoutDirection.Rtl,
    textDirectionForInput: TextDirection = TextDirection.Ltr,
    interactionSource: MutableInteractionSource? = null,
    validatorModel: ValidatorModel = ValidatorModel.Optional,
    validatorState: MutableState<ValidationState>? = null,
    labelPosition: TextFieldLabelPosition = TextFieldLabelPosition.Attached(),
    error: String? = null,
) {
    // Track validation
    val validator = ValidatableTextFieldState(state, validatorModel)

    // Starts as the caller's options and is swapped out only when validation is active.
    var effectiveKeyboardOptions = keyboardOptions
    // Without a validatorState there is nowhere to report the result, so validation and the
    // keyboard override are both skipped.
    if (validatorState != null) {
        // Keyed on the current text, so the effect runs once on first composition and is cancelled
        // and restarted after each edit; the reported state therefore follows the latest text.
        LaunchedEffect(state.text) {
            // The check has to finish before isValid is read on the next line.
            validator.validate()
            // Writing into the caller's MutableState lets the parent read the result without a
            // callback.
            validatorState.value = validator.isValid()
        }
        // keyboardType is taken from the validator
        effectiveKeyboardOptions =
            KeyboardOptions(keyboardType = getKeyboardTypeForValidator(validatorModel))
    }

    // Derive a color for text field based on current state
    val colorFromTextField = remember(isError, enabled, colors) {
        // The first matching branch wins, so error outranks disabled. For example, isError = true
        // with enabled = false gives errorTextColor. When neither flag applies, focusedTextColor
        // is used whether or not the field has focus.
        when {
            // This color is passed into textStyle below, keyed by remember on the same three
            // inputs.
            isError -> colors.errorTextColor
            // Only reached when isError is false.
            !enabled -> colors.disabledTextColor
            else -> colors.focusedTextColor
        }
    }

    // Apply the requested layout direction and selection colors
    CompositionLocalProvider(
        LocalLayoutDirection provides direction,
        LocalTextSelectionColors provides colors.textSelectionColors
    ) {
        // An explicit supportingText always wins over error. An error of null, "" or "  " yields
        // null here, so the supporting slot is left empty rather than showing a blank line. An
        // error of "Required" yields a Regular11 in the palette error color, which is applied even
        // while isError is false.
        val supportingContent: (@Composable () -> Unit)? = supportingText
            ?: error?.takeIf { it.isNotBlank() }?.let { errorText ->
                @Composable { Regular11(errorText, color = AppTheme.palette.error) }
            }

        // effectiveKeyboardOptions holds only the validator's keyboard type when validation is on,
        // so other settings from keyboardOptions, such as the IME action, are not carried over in
        // that case.
        OutlinedTextField(
            state = state,
            modifier = modifier,
            enabled = enabled,
            readOnly = readOnly,
            textStyle = AppTheme.typography.normalLarge.copy(
                color = colorFromTextField,
                fontSize = 14.sp,
                textDirection = textDirectionForInput
            ),
            labelPosition = labelPosition,
            label = label,
            placeholder = placeholder,
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            prefix = prefix,
            suffix = suffix,
            supportingText = supportingContent,
            isError = isError,
            outputTransformation = outputTransformation,
            inputTransformation = inputTransformation,
            keyboardOptions = effectiveKeyboardOptions,
            onKeyboardAction = onKeyboardAction,
            lineLimits = lineLimits,
            shape = shape,
            colors = colors,
            contentPadding = contentPadding,
            interactionSource = interactionSource,
        )
    }
}

/**
 * Returns Material outlined-field colors filled from AppTheme.palette, so it must be called inside
 * the app theme. Focused and unfocused text share tertiary5, and the selection background is
 * primary at 40 percent alpha. InputText reads the errorTextColor, disabledTextColor and
 * focusedTextColor slots for its text color and the selection colors for LocalTextSelectionColors.
 */
@Composable
fun inputTextDefaultColors(): TextFieldColors {
    // Slots not named here keep the Material defaults.
    val colors = OutlinedTextFieldDefaults.colors(
        focusedTextColor = AppTheme.palette.tertiary5,
        unfocusedTextColor = AppTheme.palette.tertiary5,
        disabledTextColor = AppTheme.palette.tertiary2,
        errorTextColor = AppTheme.palette.error,
        cursorColor = AppTheme.palette.primary,
        selectionColors = TextSelectionColors(
            handleColor = AppTheme.palette.primary,
            backgroundColor = AppTheme.palette.primary.copy(alpha = 0.4f)
        ),
        focusedBorderColor = AppTheme.palette.primary,
        unfocusedBorderColor = AppTheme.palette.tertiary3,
        disabledBorderColor = AppTheme.palette.tertiary2,
        errorBorderColor = AppTheme.palette.error,
        focusedLabelColor = AppTheme.palette.primary,
        unfocusedLabelColor = AppTheme.palette.tertiary3,
        disabledLabelColor = AppTheme.palette.tertiary2,
        errorLabelColor = AppTheme.palette.error,
        errorSupportingTextColor = AppTheme.palette.error,
    )
    // Returned as built, with no further changes.
    return colors
}

/**
 * Renders the preview once in light mode and once in dark mode.
 */
@PreviewLightDark
@Composable
private fun BaseInputTextPreview() {
    // Provides the AppTheme values that inputTextDefaultColors and the text style read.
    HamrahPlusTheme {
         // Only an error string is set, so the preview shows the supporting error line while
         // isError stays false and the border and text keep their non-error colors.
         InputText(
             Modifier,
             error = "ssds",
        )
    }
}
