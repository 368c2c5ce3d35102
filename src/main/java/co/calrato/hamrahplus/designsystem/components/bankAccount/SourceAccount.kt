/*
 * Renders a single-line decimal input for picking a source account, with a drop-down icon, a
 * caption showing the formatted balance and an optional error caption. The field and the icon
 * share one trigger: the icon calls onClickDropDown directly, and presses on the field reach the
 * same callback through the shared MutableInteractionSource and a LaunchedEffect. The balance
 * caption depends only on the typed text and the error caption only on isError and error, so both
 * can show at once.
 */
package co.calrato.hamrahplus.designsystem.components.bankAccount

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import co.calrato.hamrahplus.designsystem.R
import co.calrato.hamrahplus.designsystem.components.text.Medium11
import co.calrato.hamrahplus.designsystem.components.text.Regular11
import co.calrato.hamrahplus.designsystem.components.textfield.InputText
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme
import java.text.NumberFormat
import java.util.Locale

/**
 * The text state is hoisted with a remembered default, so callers that need to read or clear the
 * input must pass their own TextFieldState; balance is shown as given and is never derived from
 * the typed text.
 */
@Composable
fun SourceAccount(
    modifier: Modifier = Modifier,
    state: TextFieldState = rememberTextFieldState(),
    balance: Long,
    placeholder: @Composable () -> Unit = { },
    onClickDropDown: () -> Unit,
    leadingIcon: @Composable () -> Unit = { },
    error: String? = null,
    isError: Boolean = false
) {
    // Uses US grouping separators whatever the device locale, so 1234567 becomes "1,234,567" and
    // -5000 becomes "-5,000". Keyed on balance, so the formatting reruns only when the balance
    // changes.
    val formattedBalance = remember(balance) {
        NumberFormat.getNumberInstance(Locale.US).format(balance)
    }
    // Remembered so that the same source survives recomposition; otherwise the collected press
    // state would reset on every recomposition.
    val source = remember { MutableInteractionSource() }
    val isPressed by source.collectIsPressedAsState()

    // Pressing the field itself opens the drop-down as well
    LaunchedEffect(isPressed) {
        // The effect restarts on every change of isPressed, and the check means the callback runs
        // once when a press starts and not again on release.
        if (isPressed) onClickDropDown()
    }
    Column(modifier = modifier, verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
        InputText(
            modifier = Modifier
                .fillMaxWidth(),
            state = state,
            placeholder = placeholder,
            leadingIcon = leadingIcon,
            trailingIcon = {
                Box(
                    modifier = Modifier.size(24.dp),
                    contentAlignment = Alignment.Center
                ) {
                    //Ripple
                    IconButton(
                        modifier = Modifier.align(Alignment.CenterStart),
                        onClick = onClickDropDown
                    ) {
                        // No content description is set, so accessibility services give this icon
                        // no spoken label.
                        Icon(
                            painter = painterResource(R.drawable.dropdown_source_account),
                            contentDescription = null,
                            tint = AppTheme.palette.success
                        )
                    }
                }
            },
            isError = isError,
            keyboardOptions = KeyboardOptions(autoCorrectEnabled = false, keyboardType = KeyboardType.Decimal),
            lineLimits = TextFieldLineLimits.SingleLine,
            interactionSource = source
        )
        // isNotBlank hides the balance caption for empty or whitespace-only input.
        AnimatedVisibility(state.text.isNotBlank()) {
            Box(modifier = Modifier
                .fillMaxWidth(),
                contentAlignment = Alignment.CenterEnd
            ) {
                Medium11(text = stringResource(R.string.balance_preview, formattedBalance), modifier = Modifier
                    .padding(top = 6.dp)
                    .padding(horizontal = 6.dp))
            }
        }
        // When isError is true but error is null, the visibility block has no content, so nothing
        // appears.
        AnimatedVisibility(isError) {
            error?.let {
                Box(modifier = Modifier
                    .fillMaxWidth(),
                    contentAlignment = Alignment.CenterEnd
                ) {
                    Regular11(text = it, modifier = Modifier
                        .padding(top = 6.dp)
                        .padding(horizontal = 6.dp), color = AppTheme.palette.error)
                }
            }
        }
    }
}


@Preview
@Composable
private fun SourceAccountPreview() {
    // The preview shows only the theme wrapper, since it places no content inside it.
    HamrahPlusTheme {
    }
}
