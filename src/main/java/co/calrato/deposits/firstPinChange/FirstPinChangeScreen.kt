/*
 * Runs the flow that sets a card's first PIN: a form collects the source card or account, CVV2 and
 * expiry date, and a bottom sheet then collects the new PIN twice and submits it.
 * FirstPinChangeScreen is the stateful entry point. It takes a Hilt-provided
 * FirstPinChangeViewModel, collects its state flows and hands the text field states plus uiState
 * to the stateless FirstPinChangeScreenContent. Visibility flags in uiState drive the deposits
 * picker and the PIN sheet, and LaunchedEffect blocks turn those flags into sheet animations and a
 * one-shot success callback. The form's enabled state is computed locally on every recomposition.
 */
package co.calrato.deposits.firstPinChange

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.maxLength
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.PreviewFontScale
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.tooling.preview.PreviewScreenSizes
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import co.calrato.hamrahplus.designsystem.components.bankAccount.SourceAccount
import co.calrato.hamrahplus.designsystem.components.button.PrimaryGradientButton
import co.calrato.hamrahplus.designsystem.components.card.CardContainer
import co.calrato.hamrahplus.designsystem.components.textfield.InputText
import co.calrato.hamrahplus.designsystem.components.textfield.PasswordInputText
import co.calrato.hamrahplus.designsystem.sheet.Sheet
import co.calrato.hamrahplus.designsystem.sheet.SheetDefaults
import co.calrato.hamrahplus.designsystem.sheet.depositSheet.DepositFilter
import co.calrato.hamrahplus.designsystem.sheet.depositSheet.DepositsSheet
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme

@Composable
fun FirstPinChangeScreen(
    modifier: Modifier = Modifier,
    contentPaddingValues: PaddingValues = PaddingValues(),
    onSubmit: () -> Unit = {},
    onSuccess: suspend () -> Unit = {}
){

    // The text field states are read straight from the ViewModel rather than from uiState, so
    // typed input lives as long as the ViewModel and survives recomposition and configuration
    // changes.
    val model = hiltViewModel<FirstPinChangeViewModel>()
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, so
    // nothing is collected while the screen is in the background.
    val uiState by model.uiState.collectAsStateWithLifecycle()
    val deposits by model.deposits.collectAsStateWithLifecycle()

    val depositsSheetState = rememberModalBottomSheetState()

    // Keyed on the flag alone, this effect restarts whenever the flag flips. A flip during a
    // running show() or hide() cancels that animation and starts the opposite one, so the sheet
    // follows the latest flag.
    LaunchedEffect(uiState.isVisibleDepositsSheet) {
        if(uiState.isVisibleDepositsSheet) {
            depositsSheetState.show()
        } else {
            depositsSheetState.hide()
        }
    }

    FirstPinChangeScreenContent(
        modifier = modifier,
        contentPaddingValues = contentPaddingValues,
        sourceFieldState = model.sourceFieldState,
        cvv2FieldState = model.cvv2TextFieldState,
        expiryMonthFieldState = model.expiryMonthFieldState,
        expiryYearFieldState = model.expiryYearFieldState,
        uiState = uiState,
        onClickSelectSource = model::showDepositsSheet,
        onSubmit = model::showPinConfirmationSheet
        )

    // The effect only reruns when the key changes. Resetting the flag through hideSuccessDialog
    // after onSuccess lets a later true→false→true sequence fire onSuccess again instead of
    // staying stuck on true.
    LaunchedEffect(uiState.showSuccessDialog) {
        if(uiState.showSuccessDialog) {
            onSuccess()
            model.hideSuccessDialog()
        }
    }

    // The sheet gets both its own sheetState and the isVisible flag. Dismissing it from the UI
    // reports back through hideDepositsSheet, which keeps the ViewModel flag in step with what is
    // on screen.
    DepositsSheet(
        sheetState = depositsSheetState,
        depositFilter = uiState.depositFilter,
        availableFilters = uiState.availableFilters,
        onCardFilter = { model.setFilter(DepositFilter.Card) },
        onAccountFilter = { model.setFilter(DepositFilter.Account) },
        deposits = deposits,
        isVisible = uiState.isVisibleDepositsSheet,
        onDismissed = { model.hideDepositsSheet() },
        onSelectedSource = { sheetModel ->
            run {
                // The card number is preferred and the deposit number is the fallback. For
                // example, cardNumber "" with depositNumber "1234-56" sets the source to
                // "1234-56", while a non-empty cardNumber is used as it is.
                model.setSourceAccount(sheetModel.cardNumber.ifEmpty {
                    sheetModel.depositNumber
                })
                model.hideDepositsSheet()
            }
        }
    )

    // Shown only while isVisiblePinConfirmationSheet is true. Closing it from the header or by
    // dismissal clears that flag through hidePinConfirmationSheet.
    Sheet(
        showSheet = uiState.isVisiblePinConfirmationSheet,
        onClose = { model.hidePinConfirmationSheet() },
        content = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(36.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // maxLength(4) rejects any edit that would make the text longer than four
                // characters. NumberPassword asks for a numeric, masked keyboard, and the error
                // text comes from uiState, not from a local check.
                PasswordInputText(
                    modifier = Modifier.fillMaxWidth(),
                    state = model.newPinFieldState,
                    label = { Text(text = "رمز اول جدید") },
                    inputTransformation = InputTransformation.maxLength(4),
                    keyboardOptions = KeyboardOptions(
                        autoCorrectEnabled = false,
                        keyboardType = KeyboardType.NumberPassword
                    ),
                    error = uiState.newPinError,
                    isError = uiState.newPinError != null
                )
                PasswordInputText(
                    modifier = Modifier.fillMaxWidth(),
                    state = model.repeatPinFieldState,
                    label = { Text(text = "تکرار رمز جدید") },
                    inputTransformation = InputTransformation.maxLength(4),
                    keyboardOptions = KeyboardOptions(
                        autoCorrectEnabled = false,
                        keyboardType = KeyboardType.NumberPassword
                    ),
                    error = uiState.repeatPinError,
                    isError = uiState.repeatPinError != null
                )

                Spacer(modifier = Modifier.padding(4.dp))

                // The PIN fields are read from TextFieldState, which is snapshot state, so each
                // keystroke recomposes this block and recomputes the flag. Both fields must be
                // non-blank and the ViewModel must report no error for either.
                val isSubmitEnabled = model.newPinFieldState.text.isNotBlank() &&
                        model.repeatPinFieldState.text.isNotBlank() &&
                        uiState.newPinError == null &&
                        uiState.repeatPinError == null

                // submit() runs first and the sheet is hidden right after in the same click, so
                // the sheet closes without waiting for the submission to finish.
                PrimaryGradientButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = "تایید و ادامه",
                    isLoading = uiState.isSubmitInProgress,
                    enable = isSubmitEnabled,
                    onClick = {
                        model.submit()
                        model.hidePinConfirmationSheet()
                    }
                )

                Spacer(modifier = Modifier.padding(4.dp))
            }
        },
        header = {
            SheetDefaults.SheetClosableHeader(
                title = "تعیین رمز اول کارت",
                onCloseClick = { model.hidePinConfirmationSheet() }
            )
        },
    )

}

/**
 * Stateless layout for the form. It reads only the given field states and uiState and reports
 * clicks through callbacks, which lets the preview render it without a ViewModel.
 */
@Composable
fun FirstPinChangeScreenContent(
    modifier: Modifier = Modifier,
    contentPaddingValues: PaddingValues = PaddingValues(),
    sourceFieldState: TextFieldState,
    cvv2FieldState: TextFieldState,
    expiryMonthFieldState: TextFieldState,
    expiryYearFieldState: TextFieldState,
    uiState: FirstPinChangeUiState,
    onClickSelectSource: () -> Unit = {},
    onSubmit: () -> Unit = {},
){

    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(contentPaddingValues),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        CardContainer(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start,
            ) {

                // sourceError comes from the ViewModel. The dropdown does not pick a source
                // itself; it calls onClickSelectSource, which opens the deposits sheet.
                SourceAccount(
                    state = sourceFieldState,
                    modifier = Modifier.fillMaxWidth(),
                    error = uiState.sourceError,
                    isError = uiState.sourceError != null,
                    balance = 0L,
                    onClickDropDown = onClickSelectSource,
                )

                // maxLength(8) blocks edits past eight characters. The Number keyboard type only
                // chooses the on-screen keyboard and does not filter the characters that reach the
                // field.
                InputText(
                    label = { Text(text = "CVV2") },
                    state = cvv2FieldState,
                    modifier = Modifier.fillMaxWidth(),
                    error = uiState.cvv2Error,
                    isError = uiState.cvv2Error != null,
                    inputTransformation = InputTransformation.maxLength(8),
                    keyboardOptions = KeyboardOptions(
                        autoCorrectEnabled = false,
                        keyboardType = KeyboardType.Number
                    ),
                )

                // The year and month fields each take weight 1f, so they split the row width
                // equally after the 12dp gap.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    InputText(
                        label = { Text(text = "سال انقضاء") },
                        state = expiryYearFieldState,
                        modifier = Modifier.weight(1f),
                        inputTransformation = InputTransformation.maxLength(2),
                        keyboardOptions = KeyboardOptions(
                            autoCorrectEnabled = false,
                            keyboardType = KeyboardType.Number
                        ),
                    )
                    InputText(
                        label = { Text(text = "ماه انقضاء") },
                        state = expiryMonthFieldState,
                        modifier = Modifier.weight(1f),
                        inputTransformation = InputTransformation.maxLength(2),
                        keyboardOptions = KeyboardOptions(
                            autoCorrectEnabled = false,
                            keyboardType = KeyboardType.Number
                        ),
                    )
                }


            }
        }

        // Converting to String here gives the checks below one fixed copy of the text as it is
        // during this recomposition.
        val typedExpiryMonth = expiryMonthFieldState.text.toString()
        val typedExpiryYear = expiryYearFieldState.text.toString()

        // Month must be two digits in 01..12, year any two digits
        val isMonthValid = typedExpiryMonth.length == 2 &&
                typedExpiryMonth.toIntOrNull()?.let { it in 1..12 } ?: false
        // Worked examples: month "07" becomes 7, which is in 1..12, so it is valid. "13" and "00"
        // fall outside the range, and "7" fails the length check. Year "05" is valid, while "5a"
        // fails because toIntOrNull returns null.
        val isYearValid = typedExpiryYear.length == 2 &&
                typedExpiryYear.toIntOrNull() != null

        // Expiry has no ViewModel error, so only the local checks gate it. Source and CVV2 must be
        // non-blank and also free of ViewModel errors before the bottom button turns on.
        val isFormValid = sourceFieldState.text.isNotBlank()
                && cvv2FieldState.text.isNotBlank()
                && typedExpiryMonth.isNotBlank()
                && typedExpiryYear.isNotBlank()
                && isMonthValid
                && isYearValid
                && uiState.sourceError == null
                && uiState.cvv2Error == null

        // With fill set to true, the weighted spacer takes all leftover height in the column,
        // which pins the button box to the bottom of the screen.
        Spacer(modifier = Modifier.weight(1f, true))
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = AppTheme.palette.background2),
            contentAlignment = Alignment.TopStart
        ){
            PrimaryGradientButton(
                text = "تایید و ادامه",
                modifier = Modifier.fillMaxWidth().padding(start = 36.dp, top = 24.dp, end = 36.dp, bottom = 24.dp),
                isLoading = uiState.isSubmitInProgress,
                enable = isFormValid,
                onClick = onSubmit
            )
        }


    }

}

/**
 * With the sample values, the source and CVV2 are non-blank, "07" and "05" pass the expiry checks
 * and all errors are null, so isFormValid is true and the button renders enabled.
 * isVisiblePinConfirmationSheet has no effect here because the content composable does not draw
 * the sheet.
 */
@PreviewLightDark()
@PreviewScreenSizes()
@PreviewFontScale
@Composable
fun FirstPinChangeScreenPreview(){

    HamrahPlusTheme {
        FirstPinChangeScreenContent(
            sourceFieldState = TextFieldState("1234567812345678"),
            cvv2FieldState = TextFieldState("1234"),
            expiryMonthFieldState = TextFieldState("07"),
            expiryYearFieldState = TextFieldState("05"),
            uiState = FirstPinChangeUiState(
                isVisibleDepositsSheet = false,
                isVisiblePinConfirmationSheet = true,
                showSuccessDialog = false,
                isSubmitInProgress = false,
                sourceError = null,
                cvv2Error = null,
                newPinError = null,
                repeatPinError = null
            ),
        )
    }
}
