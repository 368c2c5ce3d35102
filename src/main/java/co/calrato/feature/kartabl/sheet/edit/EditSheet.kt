/*
 * Lays out a vertical form with an expiry-date picker field, a description field, an attachment
 * button and a full-width submit button, spaced 8dp apart. The text in both fields lives in
 * TextFieldState objects the caller can supply, so EditSheet keeps no state of its own. User
 * actions go out through the onSelectExpirationDate and onSubmit callbacks, and the only
 * EditUiState value it reads is the submit loading flag.
 */
package co.calrato.feature.kartabl.sheet.edit

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import co.calrato.hamrahplus.designsystem.components.button.PrimaryButton
import co.calrato.hamrahplus.designsystem.components.button.SmallTextButton
import co.calrato.hamrahplus.designsystem.components.input.SelectableInput
import co.calrato.hamrahplus.designsystem.components.textfield.InputText
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme
import co.calrato.hamrahplus.designsystem.theme.SepahDarkPalette
import co.calrato.hamrahplus.ui.resouces.R

/**
 * Renders the sheet with a default EditUiState, so submittingLoading is false and the submit
 * button starts idle, in both light and dark themes.
 */
@PreviewLightDark
@Composable
private fun EditSheetPreview() {
    HamrahPlusTheme {
        EditSheet(uiState = EditUiState())
    }
}

/**
 * Both text states default to newly remembered instances that the caller cannot reach, so a screen
 * that needs the entered values on submit must pass its own states.
 */
@Composable
fun EditSheet(
    modifier: Modifier = Modifier,
    expiryDate: TextFieldState = rememberTextFieldState(),
    transactionDesc: TextFieldState = rememberTextFieldState(),
    uiState: EditUiState,
    onSubmit: () -> Unit = {},
    onSelectExpirationDate: () -> Unit = {}
) {

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // The calendar action only calls onSelectExpirationDate, and EditSheet itself never writes
        // into expiryDate, so the caller must set its text after a date is picked.
        SelectableInput(
            modifier = Modifier.fillMaxWidth(),
            state = expiryDate,
            actionPainter = painterResource(R.drawable.ic_calendar),
            placeholderText = stringResource(R.string.expiry_date),
            onClickAction = onSelectExpirationDate
        )

        InputText(
            modifier = Modifier.fillMaxWidth(),
            state = transactionDesc,
            label = {
                Text(text = "توضیحات تراکنش")
            },
        )

        SmallTextButton(
            modifier = Modifier.align(Alignment.End),
            onClick = {},
            colors = ButtonDefaults.textButtonColors(
                contentColor = SepahDarkPalette.blue,
                disabledContentColor = SepahDarkPalette.tertiary3
            ),
            text = stringResource(R.string.add_attachment),
            enable = false,
            leftIcon = painterResource(R.drawable.ic_add)
        )


        // The loading display follows uiState.submittingLoading, so the caller sets it while the
        // onSubmit work runs.
        PrimaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp),
            text = stringResource(R.string.submit_changes),
            isLoading = uiState.submittingLoading,
            onClick = onSubmit
        )
    }

}
