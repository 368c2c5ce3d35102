/*
 * Shows a modal bottom sheet where the user enters a reference number and a title for a contact
 * destination, and passes both back through onClickSave. The caller owns both TextFieldState
 * objects and the error strings, so validation happens outside. This composable only shows those
 * errors and uses them to decide whether the save button is enabled. The destination type chooses
 * the keyboard and the input filter for the reference number. Dismissal requests go to
 * onDismissed, and the caller decides visibility through isVisible.
 */
package co.calrato.feature.contact.contactDestinationsList.createOrUpdateDestinationSheet

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import co.calrato.domain.model.contact.ContactDestinationsType
import co.calrato.feature.contact.R
import co.calrato.hamrahplus.designsystem.components.button.PrimaryGradientButton
import androidx.compose.ui.graphics.Color
import co.calrato.hamrahplus.designsystem.components.text.Regular11
import co.calrato.hamrahplus.designsystem.components.textfield.InputText
import co.calrato.hamrahplus.designsystem.components.textfield.validator.RegexInputTransformation
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme

@Composable
fun CreateOrUpdateDestinationSheet(
    modifier: Modifier = Modifier,
    sheetState: SheetState = rememberModalBottomSheetState(),
    isVisible: Boolean = true,
    isLoading: Boolean = true,
    onDismissed: () -> Unit = {},
    contactDestinationsType: ContactDestinationsType = ContactDestinationsType.CARD,
    titleState: TextFieldState,
    refNumberState: TextFieldState,
    titleError: String? = null,
    refNumberError: String? = null,
    onClickSave: (Pair<String, String>) -> Unit = {},
) {
    // Returning here drops the whole sheet from composition, so hiding it depends on the caller
    // passing false after onDismissed runs.
    if (!isVisible) return

    // A back press, a swipe down or a tap outside the sheet all reach onDismissRequest, which only
    // forwards to onDismissed.
    ModalBottomSheet(
        modifier = modifier,
        sheetState = sheetState,
        containerColor = AppTheme.palette.background2,
        dragHandle = { BottomSheetDefaults.DragHandle() },
        onDismissRequest = { onDismissed() },
        properties = ModalBottomSheetProperties(
            shouldDismissOnBackPress = true
        )
    ) {
        // animateContentSize lets the sheet height change smoothly when supporting error text
        // appears or disappears under a field.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .animateContentSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // Keyboard and input filter for the reference number depend on the destination type
            val (keyboardOptions, inputTransformation) = when (contactDestinationsType) {
                // The pattern must match the whole text: zero to sixteen characters that are
                // digits or whitespace. Spaces count toward the sixteen, so "1234 5678" (nine
                // characters) matches, and "12a" does not.
                ContactDestinationsType.CARD -> KeyboardOptions(keyboardType = KeyboardType.Number) to RegexInputTransformation(
                    Regex("^[0-9\\s]{0,16}$")
                )

                // DEPOSIT allows the same characters as CARD, capped at thirteen in total.
                ContactDestinationsType.DEPOSIT -> KeyboardOptions(keyboardType = KeyboardType.Number) to RegexInputTransformation(
                    Regex("^[0-9\\s]{0,13}$")
                )

                // LOAN matches DEPOSIT. Any other type falls through to the default keyboard and
                // gets a null filter, so its input is not restricted.
                ContactDestinationsType.LOAN -> KeyboardOptions(keyboardType = KeyboardType.Number) to RegexInputTransformation(
                    Regex("^[0-9\\s]{0,13}$")
                )

                else -> KeyboardOptions.Default to null
            }

            // The field shows as in error only when refNumberError is non-blank. A non-null but
            // blank error still fills supportingText with blank text, yet leaves isError false.
            InputText(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 32.dp),
                state = refNumberState,
                label = {
                    Regular11(
                        text = contactDestinationsType.value,
                        color = AppTheme.palette.tertiary3
                    )
                },
                isError = refNumberError.isNullOrBlank().not(),
                keyboardOptions = keyboardOptions,
                inputTransformation = inputTransformation,
                supportingText = refNumberError?.let { { Regular11(text = it, color = Color.Unspecified) } }
            )

            // The title field passes no keyboard options or filter, so it takes whatever defaults
            // InputText uses.
            InputText(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 32.dp),
                state = titleState,
                label = {
                    Regular11(
                        text = stringResource(R.string.destination_title),
                        color = AppTheme.palette.tertiary3
                    )
                },
                isError = titleError.isNullOrBlank().not(),
                supportingText = titleError?.let { { Regular11(text = it, color = Color.Unspecified) } },
            )

            // The click reads both states at that moment and sends the pair with the title first
            // and the reference number second. Receivers rely on that order. The button is enabled
            // only if both texts are non-blank and both errors are null or blank. For example, a
            // title of "Home" with an empty reference number leaves it disabled.
            PrimaryGradientButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 32.dp)
                    .padding(vertical = 16.dp),
                onClick = {
                    onClickSave(titleState.text.toString() to refNumberState.text.toString())
                },
                text = "\u0630\u062e\u06cc\u0631\u0647",
                isLoading = isLoading,
                enable = titleState.text.isNotBlank()
                        && refNumberState.text.isNotBlank()
                        && titleError.isNullOrBlank()
                        && refNumberError.isNullOrBlank(),
            )
        }
    }
}

/**
 * Both errors are derived from the current text whenever the preview recomposes. The initial texts
 * are non-blank, so both errors start as null and the button starts enabled. isLoading keeps its
 * default here.
 */
@Preview
@Composable
private fun CreateOrUpdateDestinationSheetPreview() {
    val titleState = rememberTextFieldState("My Card")
    val refNumberState = rememberTextFieldState("1234 5678 9012 3456")
    HamrahPlusTheme {
        CreateOrUpdateDestinationSheet(
            isVisible = true,
            titleState = titleState,
            refNumberState = refNumberState,
            titleError = if (titleState.text.isBlank())
                "\u0639\u0646\u0648\u0627\u0646 \u0646\u0645\u06cc\u200c\u062a\u0648\u0627\u0646\u062f \u062e\u0627\u0644\u06cc \u0628\u0627\u0634\u062f" else null,
            refNumberError = if (refNumberState.text.isBlank())
                "\u0634\u0645\u0627\u0631\u0647 \u0645\u0642\u0635\u062f \u0646\u0645\u06cc\u200c\u062a\u0648\u0627\u0646\u062f \u062e\u0627\u0644\u06cc \u0628\u0627\u0634\u062f" else null,
            onClickSave = { _ -> }
        )
    }
}
