/*
 * Shows a confirmation sheet with a centered title, a free-text description field and two
 * equal-width buttons. The first button passes the typed description to onConfirm, and the second
 * calls onDismiss. The text field state is held inside this composable, so callers get the text
 * only through the onConfirm argument. While isLoading is true, both buttons get a false enable
 * flag and the first button also receives the loading state.
 */
package co.calrato.feature.kartabl.sheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import co.calrato.hamrahplus.designsystem.components.button.PrimaryButton
import co.calrato.hamrahplus.designsystem.components.button.SecondaryButton
import co.calrato.hamrahplus.designsystem.components.text.Regular14
import co.calrato.hamrahplus.designsystem.components.textfield.InputText
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme
import co.calrato.hamrahplus.ui.resouces.R

@Composable
fun ConfirmActionSheet(
    modifier: Modifier = Modifier,
    title: String = stringResource(R.string.confirm_execute_action),
    onConfirm: (String) -> Unit = {},
    onDismiss: () -> Unit = {},
    isLoading: Boolean = false,
) {
    // Remembered, so typed text survives recomposition but starts empty again if the sheet leaves
    // composition and returns.
    val state = rememberTextFieldState()
    // One derived flag feeds both buttons, so neither is enabled while a confirm is in progress.
    val enabled = !isLoading
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Regular14(
            text = title,
            modifier = Modifier.align(alignment = Alignment.CenterHorizontally),
            color = AppTheme.palette.tertiary4,
        )
        InputText(
            state = state,
            modifier = Modifier.fillMaxWidth(),
            label = {
                Regular14(text = stringResource(R.string.description))
            },
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.Top,
        ) {
            PrimaryButton(
                onClick = remember(state, onConfirm) {
                    { onConfirm(state.text.toString()) }
                },
                text = "بله",
                modifier = Modifier
                    .weight(1f)
                    .height(48.dp),
                enable = enabled,
                isLoading = isLoading,
            )
            SecondaryButton(
                text = "خیر",
                modifier = Modifier
                    .weight(1f)
                    .height(48.dp),
                onClick = onDismiss,
                shape = RoundedCornerShape(10.dp),
                enable = enabled,
            )
        }
    }
}

/**
 * Renders the sheet with its defaults: the resource title, no-op callbacks and isLoading false.
 */
@Composable
private fun ConfirmActionPreview() {
    HamrahPlusTheme {
        ConfirmActionSheet()
    }
}
