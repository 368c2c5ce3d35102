/*
 * A currency amount entry field built on InputText, with a decimal keyboard, a character cap, a
 * unit badge and optional helper text that spells the amount in words. The digits live in a
 * TextFieldState. Each change to that text or to rial recomputes the words string. Thousands
 * separators are added only by the output transformation, so the stored text never holds them.
 * Focus is read from a shared interaction source and drives the badge colour, whether error text
 * shows and the error styling.
 */
package co.calrato.hamrahplus.designsystem.components.textfield

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.foundation.text.input.OutputTransformation
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.insert
import androidx.compose.foundation.text.input.maxLength
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldLabelPosition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import co.calrato.core.domain.numberutils.numberToWords
import co.calrato.hamrahplus.designsystem.R
import co.calrato.hamrahplus.designsystem.components.text.Regular10
import co.calrato.hamrahplus.designsystem.components.text.Regular12
import co.calrato.hamrahplus.designsystem.components.textfield.validator.ValidationState
import co.calrato.hamrahplus.designsystem.components.textfield.validator.ValidatorModel
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.utils.or
import co.calrato.hamrahplus.designsystem.utils.PreviewScreen

@Composable
fun AmountInputText(
    modifier: Modifier = Modifier,
    separatorChar: Char = '٬',
    state: TextFieldState = rememberTextFieldState(),
    showHelperText: Boolean = false,
    rial: Boolean = true,
    labelText: String = stringResource(R.string.amount_input_label),
    maxLengthInChars: Int = 12,
    direction: LayoutDirection? = LayoutDirection.Ltr,
    error: String? = null,
    isError: Boolean = false,
    validatorModel: ValidatorModel = ValidatorModel.Optional,
    validatorState: MutableState<ValidationState>? = null,
    textDirectionForInput: TextDirection = TextDirection.Ltr
) {
    val textFiledValue = state.text

    // Keyed on the text and rial, so the words are rebuilt only when one of them changes. Text
    // that toLongOrNull cannot parse (empty, a decimal point, a separator) and a zero amount both
    // give an empty string, which hides the helper text.
    val amountToWords = remember(textFiledValue, rial) {
        val numericValue = textFiledValue.toString().toLongOrNull() ?: return@remember ""
        if (numericValue == 0L) {
            ""
        } else {
            // With rial set, the last digit is read as rials and the rest as tomans; otherwise the
            // whole amount is tomans.
            val toman = if (rial) numericValue / 10 else numericValue
            // This local rial shadows the parameter from here on and holds only the last digit, 0
            // to 9.
            val rial = if (rial) numericValue % 10 else 0L
            val parts = mutableListOf<String>()
            // Zero parts are dropped. With rial set, 10 gives toman 1 and rial 0, so only the
            // toman phrase appears. 12345 gives toman 1234 and rial 5, joined with " و ".
            if (toman > 0) parts += "${numberToWords(toman)} تومان"
            if (rial > 0) parts += "${numberToWords(rial)} ریال"
            parts.joinToString(" و ")
        }
    }
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused by interactionSource.collectIsFocusedAsState()
    // The field is styled as an error only while it has focus. An unfocused field with isError set
    // looks normal.
    val isErrorFocused = isError and isFocused
    InputText(
        modifier = modifier,
        state = state,
        label = {
            Regular12(
                text = labelText,
                color = AppTheme.palette.tertiary3
            )
        },
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Decimal,
            imeAction = ImeAction.Done
        ),
        interactionSource = interactionSource,
        trailingIcon = {
            AmountUnit(
                rial = rial,
                color = if (isFocused) AppTheme.palette.primary
                else AppTheme.palette.tertiary3
            )
        },
        labelPosition = TextFieldLabelPosition.Attached(false, Alignment.End, Alignment.End),
        supportingText = {
            AnimatedVisibility(
                visible = error != null && isFocused,
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                // Error text shows only while the field is focused and an error string is given.
                if (error != null) Regular10(
                    text = error,
                    modifier = Modifier.fillMaxWidth(),
                    color = Color.Unspecified
                )
            }
            AnimatedVisibility(
                visible = showHelperText && amountToWords.isNotEmpty(),
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                // The words are suppressed whenever an error string exists, even when the
                // visibility flag above is true, so the two helper lines never render together.
                if (error == null)
                    Regular10(
                        text = amountToWords,
                        modifier = Modifier.fillMaxWidth()
                    )
            }
        },

        inputTransformation = InputTransformation
            .maxLength(maxLengthInChars),
        lineLimits = TextFieldLineLimits.SingleLine,
        direction = direction ?: LayoutDirection.Rtl,
        isError = isErrorFocused,
        validatorModel = validatorModel,
        validatorState = validatorState,
        textDirectionForInput = textDirectionForInput,
        outputTransformation = remember(separatorChar) {
            // Inserts the separator between every group of three digits, counted from the right.
            OutputTransformation {
                // Scans from the last character to the first and inserts a separator before every
                // third one. For "1234567", counter reaches 3 at index 4, giving "1234,567", then
                // 6 at index 1, giving "1,234,567". Each insert lands at or after the current
                // index, so the lower indices still to be visited do not shift. The index != 0
                // check stops a leading separator, so "123456" stays "123,456".
                var counter = 0
                for (index in asCharSequence().lastIndex downTo 0) {
                    counter++
                    if (counter % 3 == 0 && index != 0) {
                        insert(index, separatorChar.toString())
                    }
                }
            }
        }
    )
}

/**
 * Pill-shaped badge that shows the rial or toman unit name. The color parameter fills its
 * background, and AmountInputText sets it from the field's focus.
 */
@Composable
fun AmountUnit(
    modifier: Modifier = Modifier,
    rial: Boolean = true,
    color: Color
) {
    // The outer padding spaces the badge from the field edge, and the inner padding on the Box
    // widens the pill around its label.
    Surface(
        modifier = modifier.padding(horizontal = 10.dp),
        shape = CircleShape,
        color = color
    ) {
        Box(
            modifier = Modifier.padding(horizontal = 8.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = if (rial) "ریال" else "تومان",
                color = AppTheme.palette.tertiary5.or(AppTheme.palette.tertiary1),
                fontSize = 12.sp,
                style = AppTheme.typography.normalMedium,
            )
        }
    }
}

/**
 * Preview of the field with default arguments, using rial as the unit.
 */
@Preview
@Composable
private fun AmountInputTextPreview() {
    PreviewScreen {
        AmountInputText(
            rial = true
        )
    }
}
