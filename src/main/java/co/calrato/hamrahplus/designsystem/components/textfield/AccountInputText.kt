/*
 * A numeric account or IBAN input built on InputText that filters each edit to digits (and
 * optionally dots), strips a leading "IR" when the IBAN suffix is enabled and then caps the
 * length. On every recomposition it reads the current text to look up a bank from the first eight
 * characters, which becomes a sliding leading logo, and to test the whole text as an IBAN, which
 * reveals an "IR" suffix. One shared interaction source supplies focus, which drives the label
 * colour, the error flag and the supporting text.
 */
package co.calrato.hamrahplus.designsystem.components.textfield

import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.delete
import androidx.compose.foundation.text.input.maxLength
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.material3.TextFieldLabelPosition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import co.calrato.hamrahplus.designsystem.R
import co.calrato.hamrahplus.designsystem.components.text.Regular11
import co.calrato.hamrahplus.designsystem.components.text.Regular12
import co.calrato.hamrahplus.designsystem.components.text.Regular16
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme

import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade

import util.BankInfo

/**
 * The caller owns state, so the text survives beyond this composable; maxLength counts characters
 * left after filtering, and labelText overrides labelRes when non-null.
 */
@Composable
fun AccountInputText(
    modifier: Modifier = Modifier,
    state: TextFieldState,
    isError: Boolean = false,
    error: String? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    labelText: String? = null,
    @StringRes labelRes: Int = R.string.destination_placeholder,
    groupDigits: Boolean = true,
    showIbanSuffix: Boolean = true,
    maxLength: Int = 24,
    keyboardType: KeyboardType = KeyboardType.Number,
    textDirectionForInput: TextDirection = TextDirection.Ltr,
    /** When true, dots are kept in the input along with digits. */
    allowDecimal: Boolean = false
) {
    // Reading state.text here makes the lookup rerun whenever the text changes; with
    // showIbanSuffix false it is always null, so no logo can appear.
    val bankInfo =
        if (showIbanSuffix) BankInfo.getBankByCardOrIban(state.text.take(8).toString())
        else null

    // Unlike the bank lookup, this tests the full text, so the suffix can appear later than the
    // logo.
    val isIbanField = showIbanSuffix && BankInfo.isIbanNumber(state.text.toString())

    // The same remembered source is passed to InputText below; a new instance per recomposition
    // would lose the focus state collected from it.
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused by interactionSource.collectIsFocusedAsState()
    // Animates between primary when focused and tertiary3 otherwise.
    val labelColor by
    animateColorAsState(if (isFocused) AppTheme.palette.primary else AppTheme.palette.tertiary3)

    // The error state is shown only while the field has focus. Because isError defaults to false,
    // callers must opt in to it.
    val showError = isError && isFocused
    val keyboardOptions = KeyboardOptions(keyboardType = keyboardType)
    val labelPosition = TextFieldLabelPosition.Attached(
        alwaysMinimize = false,
        minimizedAlignment = Alignment.Start,
        expandedAlignment = Alignment.Start
    )

    // Keyed on the two flags that the lambda reads; maxLength sits outside the remember, so a
    // changed limit applies on the next recomposition.
    val inputTransformation =
        remember(showIbanSuffix, allowDecimal) {
            // Runs on each edit, pasting included; for example, with defaults, pasting "ir12
            // 34-56" removes "ir", then filters to "123456", and only then is trimmed to 24
            // characters.
            InputTransformation {
                // Support IBAN prefix removal only for IBAN fields
                if (showIbanSuffix && asCharSequence().startsWith("IR", ignoreCase = true)) {
                    // Only the first two characters are removed, and the check ignores case, so
                    // "Ir" and "ir" are stripped too.
                    delete(0, 2)
                }

                if (allowDecimal) {
                    // The buffer is rewritten only when a disallowed character is present, so
                    // input that is already clean passes through untouched.
                    if (asCharSequence().any { it != '.' && !it.isDigit() }) {
                        replace(0, length, asCharSequence().filter { it.isDigit() || it == '.' })
                    }
                } else {
                    if (asCharSequence().any { !it.isDigit() }) {
                        replace(0, length, asCharSequence().filter { it.isDigit() })
                    }
                }
            }
        }
            .maxLength(maxLength)

    // The focus-gated showError is forwarded, not the raw isError.
    InputText(
        modifier = modifier,
        state = state,
        isError = showError,
        keyboardOptions = keyboardOptions,
        inputTransformation = inputTransformation,
        interactionSource = interactionSource,
        labelPosition = labelPosition,
        label = { Regular12(labelText ?: stringResource(labelRes), color = labelColor) },
        trailingIcon = trailingIcon,
        leadingIcon = {
            AnimatedVisibility(
                visible = showIbanSuffix && bankInfo != null,
                enter = slideInHorizontally { it } + fadeIn(),
                exit = slideOutHorizontally { it } + fadeOut()
            ) {
                // The nullable read is repeated inside the animated content because the compiler
                // cannot treat the earlier bankInfo != null check as a smart cast here.
                bankInfo?.let { info ->
                    AsyncImage(
                        model =
                            ImageRequest.Builder(LocalContext.current)
                                .data(info.iconRes)
                                .crossfade(true)
                                .build(),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(horizontal = 4.dp)
                            .size(24.dp),
                        filterQuality = FilterQuality.Medium
                    )
                }
            }
        },
        suffix = {
            AnimatedVisibility(
                visible = isIbanField,
                enter = slideInHorizontally { -it } + fadeIn(),
                exit = slideOutHorizontally { -it } + fadeOut()
            ) {
                // This prefix is display-only; the transformation strips any typed "IR", so state
                // holds digits alone.
                Regular16(text = "IR", color = AppTheme.palette.tertiary3)
            }
        },
        supportingText = {
            AnimatedVisibility(
                visible = isFocused && error != null
            ) {
                // When error is null the visibility is false and this renders nothing.
                error?.let {
                    Regular11(it, color = Color.Unspecified)
                }
            }
        },
        textDirectionForInput = textDirectionForInput
    )
}

@Preview
@Composable
private fun AccountInputTextPreview() {
    HamrahPlusTheme {
        // The preview uses an empty state with default options, so neither the logo nor the suffix
        // shows.
        AccountInputText(state = rememberTextFieldState())
    }
}
