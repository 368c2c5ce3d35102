/*
 * Shows a modal bottom sheet for entering a contact name, checks it with ContactNameValidator and
 * hands the accepted text to the caller. The outer composable decides whether the sheet exists and
 * sends every dismissal to onDismissed, whether it comes from the close button, a back press or a
 * tap outside. The inner content owns the text field state and seeds it again whenever initialText
 * changes. It validates each edit into contactNameError, and that error controls the field's error
 * styling, the helper text and whether the save button is enabled.
 */
package co.calrato.feature.contact.contactList.createOrUpdateContactSheet

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import co.calrato.data.validators.ContactNameValidator
import co.calrato.domain.model.validator.ValidationResult
import co.calrato.feature.contact.R
import co.calrato.hamrahplus.designsystem.components.button.PrimaryGradientButton
import co.calrato.hamrahplus.designsystem.components.text.Bold14
import co.calrato.hamrahplus.designsystem.components.textfield.InputText
import androidx.compose.ui.graphics.Color
import co.calrato.hamrahplus.designsystem.components.text.Regular11
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme
import co.calrato.hamrahplus.ui.resouces.R as UiR

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.drop

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CreateOrUpdateContactSheet(
    modifier: Modifier = Modifier,
    sheetState: SheetState = rememberModalBottomSheetState(),
    isVisible: Boolean = true,
    isLoading: Boolean = true,
    initialText: String = "",
    onDismissed: () -> Unit = { },
    onClickSave: (String) -> Unit = { }
) {
    // When false, nothing is composed, so the content's remembered text and error are dropped, and
    // the next time the sheet is shown it starts again from initialText.
    if (isVisible) {
        // The empty dragHandle lambda draws no handle, so the header row is the top of the sheet.
        ModalBottomSheet(
            onDismissRequest = { onDismissed.invoke() },
            modifier = modifier,
            sheetState = sheetState,
            containerColor = AppTheme.palette.background2,
            dragHandle = { },
            properties = ModalBottomSheetProperties(
                shouldDismissOnBackPress = true,
                shouldDismissOnClickOutside = true
            )
        ) {
            CreateOrUpdateContactSheetContent(
                isLoading = isLoading,
                initialText = initialText,
                onClickSave = onClickSave,
                onCloseClick = onDismissed
            )
        }
    }
}

@Composable
fun CreateOrUpdateContactSheetContent(
    modifier: Modifier = Modifier,
    isLoading: Boolean = true,
    initialText: String = "",
    onClickSave: (String) -> Unit = { },
    onCloseClick: () -> Unit = { }
) {
    // The argument is read only on first composition; later changes to initialText arrive through
    // the effect below.
    val nameState = rememberTextFieldState(initialText)
    val validator = remember { ContactNameValidator() }
    // Null means no error, which hides the helper text, clears the error styling and allows saving
    // if the text is not blank.
    var contactNameError by remember { mutableStateOf<String?>(null) }

    // Sync state when initialText changes
    LaunchedEffect(initialText) {
        // The effect restarts for each new initialText and replaces the whole range from 0 to the
        // current length, so text "abc" with a new initialText "xyz" becomes "xyz" and any user
        // edits are discarded.
        nameState.edit {
            replace(0, nameState.text.length, initialText)
        }
    }

    LaunchedEffect(nameState) {
        // drop(1) skips the value emitted when collection starts, so a fresh field shows no error
        // until it changes. collectLatest cancels a handler still running when newer text arrives.
        snapshotFlow { nameState.text.toString() }
            .drop(1)
            .collectLatest { value ->
                when (val result = validator.validate(value)) {
                    is ValidationResult.Valid -> {
                        contactNameError = null
                    }

                    is ValidationResult.Invalid -> {
                        // The fixed fallback gives an Invalid result a non-null error even when
                        // the validator supplies no message, so saving stays disabled.
                        contactNameError = result.message
                            ?: "نام مخاطب را وارد کنید"
                    }
                }
            }
    }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 0.dp, top = 16.dp, end = 0.dp, bottom = 4.dp)
            .animateContentSize()
    ) {
        Column {
            // SpaceBetween places the close button at the start edge and the title at the end
            // edge.
            Row(
                modifier = modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The outer sheet wires this to onDismissed, so closing here behaves the same as a
                // back press.
                IconButton(onClick = onCloseClick) {
                    Icon(painter = painterResource(UiR.drawable.ic_close),
                        contentDescription = null, tint = AppTheme.palette.tertiary3)
                }
                Bold14(
                    text = stringResource(R.string.add_new_contact),
                    modifier = Modifier,
                    color = AppTheme.palette.tertiary5
                )
            }
            HorizontalDivider(
                color = AppTheme.palette.tertiary3
            )
        }
        // supportingText is null without an error, so no helper text appears, and the outer
        // animateContentSize animates the height when it does appear.
        InputText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 32.dp)
                .padding(top = 24.dp),
            state = nameState,
            label = { Regular11(text = "نام مخاطب", color = AppTheme.palette.tertiary3) },
            isError = contactNameError != null,
            supportingText = contactNameError?.let { { Regular11(text = it, color = Color.Unspecified) } }
        )
        // The click validates the current text again instead of trusting contactNameError, because
        // that error is updated only after edits.
        PrimaryGradientButton(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 32.dp)
                .padding(vertical = 24.dp),
            onClick = {
                val result = validator.validate(nameState.text.toString())
                if (result is ValidationResult.Invalid) {
                    contactNameError = result.message
                        ?: "نام مخاطب را وارد کنید"
                } else {
                    contactNameError = null
                    // The text is passed as entered, without trimming.
                    onClickSave(nameState.text.toString())
                }
            },
            text = "ذخیره",
            isLoading = isLoading,
            enable = contactNameError == null && !nameState.text.isBlank()
        )
    }
}

/**
 * With the content defaults, the button shows its loading state and is disabled because the text
 * is blank.
 */
@Preview
@Composable
private fun CardsSheetPreview() {
    HamrahPlusTheme {
        CreateOrUpdateContactSheetContent()
    }
}
