/*
 * Composable lambdas for the edit sheet: EditSheet with a default EditUiState, that content inside
 * a background2 Surface, and the transaction description label for a text field.
 */
package co.calrato.feature.kartabl.sheet.edit

import androidx.compose.material3.Surface
import androidx.compose.material3.TextFieldLabelScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import co.calrato.hamrahplus.designsystem.components.text.Regular11
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.ui.resouces.R

val editSheetContent: @Composable (() -> Unit) = {
    EditSheet(
        uiState = EditUiState(),
    )
}

val surfaceWithEditSheet: @Composable (() -> Unit) = {
    Surface(color = AppTheme.palette.background2) {
        editSheetContent()
    }
}

/**
 * The TextFieldLabelScope receiver lets this be passed as a Material3 text field label; it shows
 * the transaction_desc string in tertiary3 color.
 */
val transactionDescLabel: @Composable (TextFieldLabelScope.() -> Unit) = {
    Regular11(text = stringResource(R.string.transaction_desc), color = AppTheme.palette.tertiary3)
}
