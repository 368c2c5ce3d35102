/*
 * Renders the entry step for a cheque's sayadId: a card with a prompt, a numeric field and a scan
 * button, plus a confirm button pinned to the bottom. AddChequeSayadCodeScreen connects two view
 * models to the stateless SayadCodeScreenStateLess. The field's text and its error come from
 * AddChequeSharedViewModel, while the loading flag and the inquiry call come from
 * AddChequeSayadCodeViewModel. Pressing confirm sends the trimmed field text to sendData, and each
 * result emitted on that view model's effect flow is passed to the shared view model before
 * onConfirm runs.
 */
package co.calrato.feature.cheque.addCheque.addChequeSayadCode

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.rememberTextFieldState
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
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import co.calrato.feature.cheque.addCheque.AddChequeSharedViewModel
import co.calrato.hamrahplus.designsystem.components.button.PrimaryGradientButton
import co.calrato.hamrahplus.designsystem.components.button.SecondaryButton
import co.calrato.hamrahplus.designsystem.components.text.Regular12
import co.calrato.hamrahplus.designsystem.components.textfield.InputText
import co.calrato.hamrahplus.designsystem.components.textfield.validator.RegexInputTransformation
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@Composable
fun AddChequeSayadCodeScreen(
    modifier: Modifier,
    contentPaddingValues: PaddingValues,
    addChequeSayadCodeViewModel: AddChequeSayadCodeViewModel,
    onclickScan: () -> Unit = {},
    onConfirm: () -> Unit = {},
    addChequeSharedViewModel: AddChequeSharedViewModel
) {
    // Both states are collected with lifecycle awareness: this screen's state supplies only the
    // loading flag, and the shared state supplies only sayadIdError.
    val uiState by addChequeSayadCodeViewModel.uiState.collectAsStateWithLifecycle()
    val sharedUstate by addChequeSharedViewModel.uiState.collectAsStateWithLifecycle()
    // Store each inquiry result in the shared view model, then move on
    LaunchedEffect(Unit) {
        // Keyed on Unit, so the flow is collected once for as long as this composable stays in
        // composition. launchIn(this) ties the collection to the effect's scope, which cancels it
        // when the screen leaves.
        addChequeSayadCodeViewModel.effect.onEach {
            addChequeSharedViewModel.setSayadInquiry(it)
            onConfirm()
        }.launchIn(this)
    }
    // The field's state is held by the shared view model rather than remembered here, so the text
    // shown in the field is the same text that onSendData reads.
    val sayadIdState = addChequeSharedViewModel.sayadIdTextFieldState
    SayadCodeScreenStateLess(
        modifier = modifier
            .padding(contentPaddingValues)
            .fillMaxSize(),
        onSendData = remember(addChequeSayadCodeViewModel,addChequeSharedViewModel) {
             {
            // The text is read when the button is pressed, not captured at composition.
            // Remembering the lambda against both view models keeps the same instance across
            // recompositions.
            addChequeSayadCodeViewModel.sendData(
                addChequeSharedViewModel.sayadIdTextFieldState.text.toString().trim()
            )}
        },
        isLoading = uiState.loading,
        sayadIdState = sayadIdState,
        sayadIdError = sharedUstate.sayadIdError,
        onClickScan =  onclickScan
    )
}
/**
 * Has no view model of its own. It shows the error and enables confirm only from its arguments, so
 * previews and tests can drive it directly.
 */
@Composable
fun SayadCodeScreenStateLess(
    modifier: Modifier = Modifier,
    sayadIdState: TextFieldState = rememberTextFieldState(),
    onSendData: () -> Unit = {},
    isLoading: Boolean = false,
    onClickScan: () -> Unit = {},
    onClickInfo: () -> Unit = {},
    sayadIdError: String? = null
) {
    // Stacks its children: the card sits at the top, and the confirm button is aligned to the
    // bottom edge of the same box.
    Box(
        modifier = modifier.fillMaxSize()
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp)
                .background(
                    color = AppTheme.palette.background2,
                    shape = RoundedCornerShape(16.dp)
                )
        ) {
              Regular12(
                "\u0634\u0646\u0627\u0633\u0647 \u0635\u06cc\u0627\u062f \u0686\u06a9 \u0631\u0627 \u0648\u0627\u0631\u062f \u0646\u0645\u0627\u06cc\u06cc\u062f",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 24.dp)
                    .padding(horizontal = 16.dp),
                color = AppTheme.palette.tertiary5
            )
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(top = 16.dp),
            ) {
                // The error flag comes only from whether sayadIdError is non-null, so any message
                // from the shared state turns the field red and shows that text.
                InputText(
                    modifier = Modifier.fillMaxWidth(),
                    state = sayadIdState,
                    leadingIcon = {
                        Image(
                            painter = painterResource(id = co.calrato.hamrahplus.ui.resouces.R.drawable.ic_white_info),
                            contentDescription = "info",
                            modifier = Modifier
                                .clickable { onClickInfo() }
                                .align(Alignment.CenterStart)
                                .padding(top = 6.dp, end = 12.dp)
                        )
                    },
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Number
                    ),
                    isError = sayadIdError != null,
                    error = sayadIdError,
                    // Digits only, at most 16 of them
                    inputTransformation = RegexInputTransformation(Regex("^[0-9]{0,16}$"))
                )

            }
            SecondaryButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(top = 24.dp, bottom = 28.dp),
                text = "\u0627\u0633\u06a9\u0646",
                onClick = onClickScan
            )
        }
        // The button is enabled only when there is no error and the field is not blank. For
        // example, an empty field or any sayadIdError keeps it disabled, while twelve digits with
        // no error enable it.
        PrimaryGradientButton(
            modifier = Modifier.fillMaxWidth()
                .padding(horizontal = 32.dp)
                .padding(vertical = 16.dp)
                .align(Alignment.BottomCenter),
            text = stringResource(co.calrato.feature.cheque.R.string.confirm),
            isLoading = isLoading,
            onClick = onSendData,
            enable = sayadIdError == null && !sayadIdState.text.toString().isBlank()
        )
    }
}

@Preview
@Composable
fun SayadCodeScreenPreview() {
    HamrahPlusTheme() {
    }
}
