/*
 * Renders a modal bottom sheet that collects the codes needed to confirm a payment and hands them
 * to the caller as a DoPaySheetResult. BaseDoPaySheet draws the sheet frame, an optional error
 * line and a cancel button, and picks the middle content by BasePayType. Both content variants
 * reuse OtpContent for the OTP request button and OTP field. Field text lives in TextFieldState
 * objects passed in as parameters, with remembered defaults, so the caller can read or reset them.
 * The confirm button stays disabled until every required field is non-blank.
 */
package co.calrato.hamrahplus.designsystem.components.baseSheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.maxLength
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
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.tooling.preview.Preview

import co.calrato.hamrahplus.designsystem.R
import co.calrato.hamrahplus.designsystem.components.button.OtpButton
import co.calrato.hamrahplus.designsystem.components.button.OtpButtonState
import co.calrato.hamrahplus.designsystem.components.button.PrimaryGradientButton
import co.calrato.hamrahplus.designsystem.components.button.SmallTextButton
import co.calrato.hamrahplus.designsystem.components.text.Regular12
import co.calrato.hamrahplus.designsystem.components.textfield.PasswordInputText
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme

@Composable
fun BaseDoPaySheet(
    modifier: Modifier = Modifier,
    sheetState: SheetState = rememberModalBottomSheetState(),
    isVisible: Boolean = true,
    onOtpRequest: (() -> Unit) = {},
    payMethod: BasePayType = BasePayType.BY_CARD,
    onConfirm: ((DoPaySheetResult) -> Unit) = {},
    otpFiledState: TextFieldState = rememberTextFieldState(),
    onCancelClick: (() -> Unit) = {},
    cvv2FieldState: TextFieldState = rememberTextFieldState(),
    resendSecondsLeft: Int = 0,
    isLoading: Boolean = false,
    errorMessage: String? = null,
    otpButtonState: OtpButtonState = OtpButtonState.Resend,
) {
    // When isVisible is false nothing is composed, so the sheet leaves composition at once rather
    // than animating closed through sheetState.
    if (isVisible)
        // A swipe-down or outside tap calls onCancelClick, the same callback as the cancel button
        // below, so the caller receives both kinds of dismissal through one path.
        ModalBottomSheet(
            onDismissRequest = onCancelClick,
            modifier = modifier,
            sheetState = sheetState,
            containerColor = AppTheme.palette.background2,
            dragHandle = { BottomSheetDefaults.DragHandle() },
            properties = ModalBottomSheetProperties(true, true)
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 32.dp, vertical = 16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Only null hides the error line; an empty string still takes a row in the spaced
                // column.
                if (errorMessage != null) {
                    Regular12(
                        text = errorMessage,
                        modifier = Modifier.fillMaxWidth(),
                        color = AppTheme.palette.error,
                        textAlign = TextAlign.Center,
                    )
                }
                // BY_CARD asks for CVV2 plus OTP and confirms with PayByCard, while BY_DEPOSIT
                // asks only for OTP and confirms with PayByDeposit.
                when (payMethod) {
                    BasePayType.BY_CARD -> {
                        DoPayContentTypeCard(
                            onOtpRequest = onOtpRequest,
                            onConfirm = onConfirm,
                            cvv2FieldState = cvv2FieldState,
                            resendSecondsLeft = resendSecondsLeft,
                            otpFiledState = otpFiledState,
                            isLoading = isLoading,
                            otpButtonState = otpButtonState,
                        )
                    }

                    BasePayType.BY_DEPOSIT -> {
                        DoPayContentTypeDeposit(
                            onOtpRequest = onOtpRequest,
                            onConfirm = onConfirm,
                            resendSecondsLeft = resendSecondsLeft,
                            otpFiledState = otpFiledState,
                            isLoading = isLoading,
                            otpButtonState = otpButtonState,
                        )
                    }
                }
                // Shown for every pay method, below the confirm button.
                SmallTextButton(
                    onClick = onCancelClick,
                    text = stringResource(R.string.cancel)
                )
            }
        }
}


/**
 * Lays the OTP request button and OTP input side by side, each with weight 1f so they split the
 * row width evenly. The countdown and button state are inputs from the caller, and clicks are only
 * forwarded to onOtpRequest, so this composable keeps no timer itself.
 */
@Composable
private fun OtpContent(
    onOtpRequest: () -> Unit,
    resendSecondsLeft: Int,
    otpFiledState: TextFieldState,
    otpButtonState: OtpButtonState,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {
        OtpButton(
            modifier = Modifier.weight(1f),
            onClick = { onOtpRequest() },
            otpButtonState = otpButtonState,
            resendSecondsLeft = resendSecondsLeft
        )
        // No inputTransformation is passed here, unlike the CVV2 field, and ImeAction.Done is set
        // on the OTP field.
        PasswordInputText(
            modifier = Modifier.weight(1f),
            state = otpFiledState,
            keyboardOptions = KeyboardOptions(
                imeAction = ImeAction.Done,
                keyboardType = KeyboardType.NumberPassword,
            ),
            placeholder = { Regular12(text = "OTP") }
        )
    }
}

/**
 * Card variant: a CVV2 field, the shared OTP row and a confirm button whose result carries both
 * codes.
 */
@Composable
private fun DoPayContentTypeCard(
    cvv2FieldState: TextFieldState,
    onOtpRequest: (() -> Unit),
    resendSecondsLeft: Int,
    otpFiledState: TextFieldState,
    onConfirm: ((DoPaySheetResult) -> Unit),
    isLoading: Boolean,
    otpButtonState: OtpButtonState,
) {
    PasswordInputText(
        modifier = Modifier.fillMaxWidth(),
        state = cvv2FieldState,
        inputTransformation = InputTransformation.maxLength(4),
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.NumberPassword,
        ),
        placeholder = { Regular12(text = "CVV2") }
    )
    OtpContent(
        onOtpRequest = onOtpRequest,
        resendSecondsLeft = resendSecondsLeft,
        otpFiledState = otpFiledState,
        otpButtonState = otpButtonState,
    )
    Spacer(Modifier.height(6.dp))
    // Reading TextFieldState.text here makes typing recompose this function, so the button enables
    // as soon as both fields hold non-whitespace text; for example CVV2 "123" with OTP "  " stays
    // disabled. The check uses isNotBlank, but the submitted strings are not trimmed.
    val isEnabled = cvv2FieldState.text.isNotBlank() && otpFiledState.text.isNotBlank()
    PrimaryGradientButton(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp),
        onClick = {
            onConfirm(
                DoPaySheetResult.PayByCard(
                    otpCode = otpFiledState.text.toString(),
                    cvv2 = cvv2FieldState.text.toString()
                )
            )
        },
        text = stringResource(R.string.submit_transfer_button),
        isLoading = isLoading,
        enable = isEnabled,
    )
}

/**
 * Deposit variant: only the shared OTP row and a confirm button whose result carries the OTP.
 */
@Composable
private fun DoPayContentTypeDeposit(
    onOtpRequest: (() -> Unit),
    resendSecondsLeft: Int,
    otpFiledState: TextFieldState,
    onConfirm: ((DoPaySheetResult) -> Unit),
    isLoading: Boolean,
    otpButtonState: OtpButtonState,
) {
    OtpContent(
        onOtpRequest = onOtpRequest,
        resendSecondsLeft = resendSecondsLeft,
        otpFiledState = otpFiledState,
        otpButtonState = otpButtonState,
    )
    Spacer(Modifier.height(6.dp))
    // With no CVV2 here, a non-blank OTP alone enables confirm.
    val isEnabled = otpFiledState.text.isNotBlank()
    PrimaryGradientButton(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp),
        onClick = {
            onConfirm(DoPaySheetResult.PayByDeposit(otpCode = otpFiledState.text.toString()))
        },
        text = stringResource(R.string.submit_transfer_button),
        isLoading = isLoading,
        enable = isEnabled,
    )
}

/**
 * Preview of the card variant with a sample error so the error line, CVV2 field and OTP row all
 * show with their default empty states.
 */
@Preview
@Composable
private fun BaseDoPaySheetCardPreview() {
    HamrahPlusTheme {
        BaseDoPaySheet(
            errorMessage = "Error",
            payMethod = BasePayType.BY_CARD,
        )
    }
}

/**
 * Preview of the deposit variant with the same sample error, showing the sheet without the CVV2
 * field.
 */
@Preview
@Composable
private fun BaseDoPaySheetDepositPreview() {
    HamrahPlusTheme {
        BaseDoPaySheet(
            errorMessage = "Error",
            payMethod = BasePayType.BY_DEPOSIT
        )
    }
}
