package co.calrato.hamrahplus.designsystem.components.textfield

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.foundation.text.input.KeyboardActionHandler
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.TextObfuscationMode
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.foundation.text.BasicSecureTextField
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.tooling.preview.Preview
import co.calrato.hamrahplus.designsystem.components.textfield.validator.ValidatableTextFieldState
import co.calrato.hamrahplus.designsystem.components.textfield.validator.ValidationState
import co.calrato.hamrahplus.designsystem.components.textfield.validator.ValidatorModel
import co.calrato.hamrahplus.designsystem.components.textfield.validator.getKeyboardTypeForValidator
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme

/**
 * Design preview in the app theme with a label, a placeholder and an error message, so the error
 * color and supporting line are visible.
 */
@Preview
@Composable
private fun PasswordInputTextPreview() {
    HamrahPlusTheme {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(20.dp)
        ) {
            PasswordInputText(
                state = rememberTextFieldState(),
                label = { Text("رمز عبور") },
                placeholder = { Text("رمز عبور خود را وارد کنید") },
                error = "رمز عبور خالی است",
            )
        }
    }
}

/**
 * The masked text lives in state, which the caller can pass in to read or clear it. direction
 * defaults to Rtl for the decoration. Either error or isError marks the field as in error.
 * validatorModel only takes effect when validatorState is non-null.
 */
@Composable
fun PasswordInputText(
    modifier: Modifier = Modifier,
    state: TextFieldState = rememberTextFieldState(),
    enabled: Boolean = true,
    readOnly: Boolean = false,
    inputTransformation: InputTransformation? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions(
        keyboardType = KeyboardType.Password,
        autoCorrectEnabled = false,
    ),
    textObfuscationCharacter: Char = '*',
    label: (@Composable () -> Unit)? = null,
    colors: TextFieldColors = inputTextDefaultColors(),
    shape: Shape = RoundedCornerShape(12.dp),
    placeholder: (@Composable () -> Unit)? = null,
    leadingIcon: (@Composable () -> Unit)? = null,
    supportingText: (@Composable () -> Unit)? = null,
    contentPadding: PaddingValues = OutlinedTextFieldDefaults.contentPadding(),
    error: String? = null,
    isError: Boolean = false,
    cursorBrush: Brush = SolidColor(colors.focusedTextColor),
    onKeyboardAction: KeyboardActionHandler? = null,
    direction: LayoutDirection = LayoutDirection.Rtl,
    forceVisibilityIconOnRight: Boolean = false,
    validatorModel: ValidatorModel = ValidatorModel.Optional,
    validatorState: MutableState<ValidationState>? = null,
) {

    // A new validator is built on every recomposition from the same state and model. The effect
    // below uses the instance from the composition that launched it.
    val validator = ValidatableTextFieldState(state, validatorModel)
    // When a validator state is given, the validator's keyboard type replaces keyboardOptions
    var validatorKeyboardOptions: KeyboardOptions? = null
    validatorState?.let {
        validatorKeyboardOptions = KeyboardOptions(
            keyboardType = getKeyboardTypeForValidator(validatorModel)
        )
        // Keyed on the text, so each edit cancels the pending run and starts a new one that
        // validates and then stores isValid() in the caller's state. Without a validatorState, no
        // validation runs at all.
        LaunchedEffect(state.text) {
            validator.validate()
            validatorState.value = validator.isValid()
        }
    }

    // Remembered so that one source survives recomposition. The same instance goes to the field
    // and to the decorator, which lets focus and press states reach the border and label.
    val source = remember { MutableInteractionSource() }
    // Either flag marks an error. For example, isError = false with error = "" gives false, while
    // error = "Too short" gives true even if isError is false.
    val localIsError = remember(error, isError) {
        isError || !error.isNullOrBlank()
    }

    // The error color takes priority over the disabled color, which takes priority over the normal
    // color. focusedTextColor is used whether or not the field has focus.
    val textColor = remember(enabled, localIsError, colors) {
        if (localIsError) colors.errorTextColor
        else if (!enabled) colors.disabledTextColor
        else colors.focusedTextColor
    }

    val visiblePasswordState = remember { mutableStateOf(false) }
    val visiblePassword by visiblePasswordState
    val obfuscationMode = remember(visiblePassword) {
        if (visiblePassword) {
            TextObfuscationMode.Visible
        } else {
            TextObfuscationMode.RevealLastTyped
        }
    }
    // direction applies to everything inside, including the decoration; the decorator switches
    // only the text back to Ltr. Selection handles and highlight use colors.textSelectionColors.
    CompositionLocalProvider(
        LocalLayoutDirection provides direction,
        LocalTextSelectionColors provides colors.textSelectionColors
    ) {
        // The minimum size matches the outlined text field defaults. The theme's normalLarge style
        // is kept except for its color and a fixed size of 14.sp. When validator keyboard options
        // are set, they replace the keyboardOptions parameter entirely, so its autoCorrect setting
        // is not applied.
        BasicSecureTextField(
            state = state,
            modifier = modifier
                .defaultMinSize(
                    minWidth = OutlinedTextFieldDefaults.MinWidth,
                    minHeight = OutlinedTextFieldDefaults.MinHeight
                ),
            enabled = enabled,
            readOnly = readOnly,
            inputTransformation = inputTransformation,
            textStyle = AppTheme.typography.normalLarge.copy(
                color = textColor,
                fontSize = 14.sp
            ),
            keyboardOptions = validatorKeyboardOptions ?: keyboardOptions,
            onKeyboardAction = onKeyboardAction,
            onTextLayout = null,
            interactionSource = source,
            cursorBrush = cursorBrush,
            decorator = PasswordInputDecorator(
                supportingText = supportingText,
                error = error,
                forceVisibilityIconOnRight = forceVisibilityIconOnRight,
                leadingIcon = leadingIcon,
                state = state,
                enabled = enabled,
                interactionSource = source,
                isError = localIsError,
                label = label,
                placeholder = placeholder,
                colors = colors,
                contentPadding = contentPadding,
                visiblePassword = visiblePasswordState,
                shape = shape,
            ),
            textObfuscationMode = obfuscationMode,
            textObfuscationCharacter = textObfuscationCharacter,
        )
    }

}
