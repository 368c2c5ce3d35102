/*
 * Shows a postal code form made of a guide text, an input field and a confirm button, laid out in
 * a padded column. PostalCodeSheet only forwards its arguments to PostalCodeSheetContent. The
 * caller owns the TextFieldState and the error string. This code only reads them, so validation
 * and the confirm action live with the caller.
 */
package co.calrato.feature.promissory.sheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import co.calrato.hamrahplus.designsystem.components.button.PrimaryGradientButton
import co.calrato.hamrahplus.designsystem.components.text.Regular11
import co.calrato.hamrahplus.designsystem.components.textfield.InputText
import co.calrato.hamrahplus.designsystem.components.textfield.validator.RegexInputTransformation
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme
import co.calrato.hamrahplus.ui.resouces.R

/**
 * The default error "" leaves the field out of its error state but keeps the button disabled,
 * since the button needs a null error.
 */
@Composable
fun PostalCodeSheet(
    modifier: Modifier = Modifier,
    onConfirm: () -> Unit = { },
    postalCodeState: TextFieldState,
    postalCodeError: String? = "",
) {
    PostalCodeSheetContent(
        modifier = modifier,
        onConfirm = onConfirm,
        postalCodeState = postalCodeState,
        postalCodeError = postalCodeError,
    )
}

@Composable
fun PostalCodeSheetContent(
    modifier: Modifier = Modifier,
    onConfirm: () -> Unit = { },
    postalCodeState: TextFieldState,
    postalCodeError: String?,
) {
    Column(
        modifier = modifier
            .imePadding()
            .padding(horizontal = 32.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(
            modifier = Modifier
                .height(16.dp)
        )
        Regular11(
            text = stringResource(R.string.promissory_postal_code_guide),
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.palette.tertiary5
        )

        Spacer(
            modifier = Modifier
                .height(16.dp)
        )
        // The pattern matches only 0 to 10 ASCII digits: "12345" matches, while "123a" or an
        // 11-digit string does not. The field is in error for any non-blank message.
        InputText(
            modifier = Modifier.fillMaxWidth(),
            state = postalCodeState,
            label = {
                Regular11(text = stringResource(R.string.promissory_postal_code))
            },
            isError = !postalCodeError.isNullOrBlank(),
            inputTransformation = RegexInputTransformation(Regex("^[0-9]{0,10}$")),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number
            ),
            error = postalCodeError
        )

        Spacer(
            modifier = Modifier
                .height(16.dp)
        )
        // The button is enabled only for a null error, so "" or "  " disables it even though the
        // field shows no error.
        PrimaryGradientButton(
            text = stringResource(R.string.promissory_inquiry_address),
            onClick = onConfirm,
            enable = postalCodeError == null
        )
    }
    // This spacer sits outside the Column, so it is emitted into the caller's layout after the
    // column.
    Spacer(
        modifier = Modifier
            .height(32.dp)
    )
}

/**
 * Passing "" previews the field without an error and the button disabled.
 */
@Composable
@Preview
private fun IssueOrGuaranteePreview() {
    HamrahPlusTheme {
        PostalCodeSheet(
            postalCodeError = "",
            postalCodeState = TextFieldState()
        )
    }
}
