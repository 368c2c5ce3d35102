/*
 * Builds the bottom sheet that confirms a money transfer. DoPaySheet gets a Hilt view model scoped
 * to the given ViewModelStoreOwner, collects its UI state and one-shot effects, and passes state
 * and callbacks to the stateless DoPaySheetContent. The content shows an animated error banner,
 * then either a CVV2 field for card transfers or a reason picker and description field for other
 * types, then the OTP request button, OTP field, submit and cancel buttons. Text field states come
 * from the view model rather than being remembered locally. A success effect closes the sheet
 * before the caller gets the receipt.
 */
package co.calrato.moneytransfer.sheet.dopay

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.maxLength
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import co.calrato.domain.model.transfer.DoTransferResponse
import co.calrato.hamrahplus.designsystem.components.bankAccount.SourceAccount
import co.calrato.hamrahplus.designsystem.components.button.OtpButton
import co.calrato.hamrahplus.designsystem.components.button.OtpButtonState
import co.calrato.hamrahplus.designsystem.components.button.PrimaryGradientButton
import co.calrato.hamrahplus.designsystem.components.button.SmallTextButton
import co.calrato.hamrahplus.designsystem.components.text.SemiBold12
import co.calrato.hamrahplus.designsystem.components.textfield.InputText
import co.calrato.hamrahplus.designsystem.components.textfield.PasswordInputText
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme
import co.calrato.moneytransfer.R
import co.calrato.moneytransfer.TransferEffect
import co.calrato.moneytransfer.sheet.TransferReasonsRoute
import co.calrato.moneytransfer.sheet.transfermethod.TransferType
import co.calrato.sheet.api.SheetNavigator

/**
 * Links the view model to the stateless content: transfer data such as amount, source and
 * destination are captured in the callbacks here, so the content only reports user actions.
 */
@Composable
fun DoPaySheet(
    transferType: TransferType,
    sheetNavigator: SheetNavigator,
    amount: Double,
    source: String,
    destination: String,
    onTransferredSuccessfully: (DoTransferResponse) -> Unit,
    viewModelStoreOwner: ViewModelStoreOwner,
) {
    // The view model is looked up in the supplied owner, so callers that pass the same owner share
    // one instance and its field states.
    val viewModel = hiltViewModel<DoPaySheetViewModel>(viewModelStoreOwner)
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    val initialTransferEffect = viewModel.effect
    // Keyed on the effect flow object, so collection starts once and restarts only if the view
    // model exposes a different flow instance.
    LaunchedEffect(initialTransferEffect) {
        viewModel.effect.collect {
            when (it) {
                is TransferEffect.GoToSuccess -> {
                    // The sheet is dismissed first, and only then does the caller get the receipt;
                    // effects other than GoToSuccess are ignored here.
                    sheetNavigator.dismiss()
                    onTransferredSuccessfully(it.receipt)
                }

                else -> {}
            }
        }
    }

    // The OTP callback forwards the transfer type chosen by the content. The reasons drop-down
    // opens TransferReasonsRoute with setSelectedReason as its callback, so a picked reason goes
    // back through the view model.
    DoPaySheetContent(
        otpButtonState = uiState.otpButtonState,
        onOtpRequest = { viewModel.requestTransferOtp(it, amount, source, destination) },
        transferMethod = transferType,
        onPayClick = { cvv -> viewModel.doTransfer(transferType, amount, source, destination) },
        otpFiledState = viewModel.otpFiledState,
        onReasonsDropDownClick = { sheetNavigator.show(TransferReasonsRoute(viewModel::setSelectedReason)) },
        reasonFieldState = viewModel.reasonTextFieldState,
        descriptionFieldState = viewModel.transferDescriptionFieldState,
        errorMessage = uiState.doPaySheetErrorMessage,
        onCancelClick = sheetNavigator::dismiss,
        cvv2 = viewModel.cvv2TextFieldState,
        resendSecondsLeft = uiState.resendSecondsLeft,
        isLoading = uiState.isLoading,
        reasonFieldErrorRes = uiState.reasonFieldError
    )
}

/**
 * Stateless layout. Every parameter has a default, so the preview can call it with no arguments
 * and get a non-card, request-OTP sheet.
 */
@Composable
fun DoPaySheetContent(
    otpButtonState: OtpButtonState = OtpButtonState.RequestOtp,
    onOtpRequest: (TransferType) -> Unit = {},
    transferMethod: TransferType = TransferType.DIRECT,
    onPayClick: (String?) -> Unit = {},
    otpFiledState: TextFieldState = rememberTextFieldState(),
    onReasonsDropDownClick: (() -> Unit)? = null,
    reasonFieldState: TextFieldState = rememberTextFieldState(),
    descriptionFieldState: TextFieldState = rememberTextFieldState(),
    errorMessage: String? = null,
    onCancelClick: () -> Unit = {},
    cvv2: TextFieldState = rememberTextFieldState(),
    resendSecondsLeft: Int = 0,
    isLoading: Boolean = false,
    reasonFieldErrorRes: Int? = null,
) {
    // Re-created whenever transferMethod changes, because it is the remember key. Only CARD counts
    // as a card transfer.
    val isCard by remember(transferMethod) {
        derivedStateOf {
            transferMethod == TransferType.CARD
        }
    }

    // This column and the next one are siblings in the caller's layout, not nested.
    // animateContentSize smooths the height change as the banner appears or disappears.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .animateContentSize()
    ) {
        // Each slide offset is minus the banner's full height, so the banner drops in from above
        // and slides back up.
        AnimatedVisibility(
            visible = errorMessage != null,
            enter = slideInVertically { -it } + fadeIn(),
            exit = slideOutVertically { -it } + fadeOut()
        ) {
            // Required for the non-null text argument. While the exit animation runs, errorMessage
            // is already null, so the banner slides out without text.
            if (errorMessage != null)
                SemiBold12(
                    text = errorMessage,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 32.dp, vertical = 16.dp),
                    color = AppTheme.palette.error,
                    textAlign = TextAlign.Center,
                    maxLines = 2
                )
        }
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 32.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Cross-fades between the card form and the reason and description form whenever isCard
        // flips.
        AnimatedContent(targetState = isCard) { isCard ->
            if (isCard) {
                // CVV2 accepts at most 4 characters and uses a numeric password keyboard.
                PasswordInputText(
                    modifier = Modifier.fillMaxWidth(),
                    state = cvv2,
                    inputTransformation = InputTransformation.maxLength(4),
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.NumberPassword
                    ),
                    label = { SemiBold12(text = "CVV2") }
                )
            } else {
                Column {

                    // The account component is reused as the reason picker with a zero balance.
                    // The error text is resolved from the resource id, and the error flag is set
                    // only when an id is present.
                    SourceAccount(
                        modifier = Modifier.fillMaxWidth(),
                        state = reasonFieldState,
                        balance = 0L,
                        placeholder = { SemiBold12(text = "دلیل انتقال") },
                        onClickDropDown = { onReasonsDropDownClick?.invoke() },
                        error = reasonFieldErrorRes?.let { stringResource(it) },
                        isError = reasonFieldErrorRes != null
                    )

                    // The description is capped at 250 characters, and the field grows to at most
                    // two lines high.
                    InputText(
                        modifier = Modifier.fillMaxWidth(),
                        state = descriptionFieldState,
                        label = { SemiBold12(text = "توضیحات") },
                        placeholder = { SemiBold12(text = "توضیحات") },
                        lineLimits = TextFieldLineLimits.MultiLine(maxHeightInLines = 2),
                        inputTransformation = InputTransformation.maxLength(250),
                    )
                }
            }
        }


        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {

            // The OTP button and the OTP field split the row equally through equal weights. A tap
            // reports the current transfer method.
            OtpButton(
                modifier = Modifier
                    .weight(1f)
                    .height(56.dp),
                onClick = { onOtpRequest(transferMethod) },
                otpButtonState = otpButtonState,
                resendSecondsLeft = resendSecondsLeft,
            )

            // Unlike CVV2, the OTP field has no length limit. The Done IME action triggers nothing
            // here.
            PasswordInputText(
                modifier = Modifier.weight(1f),
                state = otpFiledState,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.NumberPassword,
                    imeAction = ImeAction.Done
                ),
                label = { SemiBold12(text = "رمز پویا") }
            )
        }

        Spacer(modifier = Modifier.height(6.dp))

        // A blank CVV2 is sent as null: "  " becomes null and "123" stays "123". The button is
        // enabled for card transfers only when both the OTP and the CVV2 are non-blank. For other
        // types it needs a non-blank OTP and no reason error; the reason text itself is not
        // checked.
        PrimaryGradientButton(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp),
            onClick = {
                val cvv2 = cvv2.text.toString().ifBlank { null }
                onPayClick(cvv2)
            },
            text = stringResource(R.string.submit_transfer_button),
            isLoading = isLoading,
            enable = if (isCard)
                (otpFiledState.text.isNotBlank() && cvv2.text.isNotBlank())
            else otpFiledState.text.isNotBlank() && reasonFieldErrorRes == null
        )

        // Cancel only calls onCancelClick; the content does not clear any field state.
        SmallTextButton(
            text = "انصراف",
            onClick = onCancelClick,
        )
    }
}

/**
 * Renders the defaults inside the app theme: the DIRECT layout, no error banner, and the OTP
 * button in its request state.
 */
@Preview
@Composable
private fun DoPaySheetContentPreview() {
    HamrahPlusTheme { DoPaySheetContent() }
}
