/*
 * Shows a modal bottom sheet that collects a one-time password, plus a CVV2 when paying by card,
 * and hands them to the caller as a DoPaySheetResult. The caller owns the visibility, loading,
 * error, countdown and OTP-button state, and passes them in. The sheet only reports events back
 * through onOtpRequest, onConfirm and onCancelClick. Both text field states can come from the
 * caller, so the caller can read or clear what the user typed.
 */
package co.calrato.feature.bill.billListScreen.payMethod

import androidx.compose.animation.AnimatedContent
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import co.calrato.domain.model.bill.BillPayType
import co.calrato.feature.bill.R
import co.calrato.hamrahplus.designsystem.components.button.OtpButton
import co.calrato.hamrahplus.designsystem.components.button.OtpButtonState
import co.calrato.hamrahplus.designsystem.components.button.PrimaryGradientButton
import co.calrato.hamrahplus.designsystem.components.button.SmallTextButton
import co.calrato.hamrahplus.designsystem.components.text.Regular12
import co.calrato.hamrahplus.designsystem.components.textfield.PasswordInputText
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme

@Composable
fun DoPaySheet(
    modifier: Modifier = Modifier,
    sheetState: SheetState = rememberModalBottomSheetState(),
    isVisible: Boolean = true,
    onOtpRequest: () -> Unit = {},
    payMethod: BillPayType = BillPayType.CARD_BILL_PAYMENT,
    onConfirm: (DoPaySheetResult) -> Unit = {},
    otpFiledState: TextFieldState = rememberTextFieldState(),
    onCancelClick: () -> Unit = {},
    cvv2FieldState: TextFieldState = rememberTextFieldState(),
    resendSecondsLeft: Int = 0,
    isLoading: Boolean = false,
    errorMessage: String? = null,
    otpButtonState: OtpButtonState = OtpButtonState.CountingDown
) {
    // When isVisible is false the sheet is not composed at all, but text typed so far is kept
    // because the default field states are remembered outside this branch.
    if (isVisible) {
        // Swiping the sheet away or tapping outside it goes through onDismissRequest, so it is
        // reported to the caller exactly like pressing the cancel button; the empty dragHandle
        // means no handle is drawn.
        ModalBottomSheet(
            onDismissRequest = onCancelClick,
            modifier = modifier,
            sheetState = sheetState,
            properties = ModalBottomSheetProperties(true, true),
            containerColor = AppTheme.palette.background2,
            dragHandle = {}
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 32.dp)
                    .padding(top = 16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {

                // The error line is shown only while errorMessage is non-null, and it sits above
                // the fields so it pushes them down by its height plus the 12dp spacing.
                if (errorMessage != null) {
                    Regular12(
                        errorMessage,
                        Modifier.fillMaxWidth(),
                        color = AppTheme.palette.error,
                        textAlign = TextAlign.Center
                    )
                }
                // The CVV2 field is only needed when paying by card
                AnimatedContent((payMethod == BillPayType.CARD_BILL_PAYMENT)) {
                    // The lambda receives the animated target, so switching payMethod to or from
                    // CARD_BILL_PAYMENT animates the CVV2 field in or out instead of popping it.
                    if (it) {
                        // The CVV2 input is capped at four characters by maxLength(4) and opens
                        // the numeric password keyboard.
                        PasswordInputText(
                            Modifier.fillMaxWidth(),
                            cvv2FieldState, inputTransformation = InputTransformation.maxLength(4),
                            keyboardOptions = KeyboardOptions(
                                keyboardType = KeyboardType.NumberPassword,
                            ),
                            placeholder = { Regular12("CVV2") }
                        )
                    }
                }
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // The OTP button and the OTP field share the row with weight 1f each, so they
                    // split the width left after the 8dp gap, for example 146dp each in a 300dp
                    // row.
                    OtpButton(
                        modifier = Modifier
                            .weight(1f)
                            .height(56.dp),
                        onClick = { onOtpRequest() },
                        otpButtonState = otpButtonState,
                        resendSecondsLeft = resendSecondsLeft
                    )
                    // Unlike the CVV2 field, the OTP field has no length cap; its keyboard shows a
                    // Done action.
                    PasswordInputText(
                        Modifier.weight(1f),
                        otpFiledState,
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.NumberPassword,
                            imeAction = ImeAction.Done
                        ),
                        placeholder = { Regular12("OTP") }
                    )

                }
                Spacer(Modifier.height(6.dp))
                // The result type is chosen from payMethod when the button is clicked. A card
                // payment sends PayByCard with the OTP and CVV2, and any other method sends
                // PayByDeposit with only the OTP. Field text is read at that moment and passed on
                // as typed, even if it is empty.
                PrimaryGradientButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp),
                    onClick = {
                        if (payMethod == BillPayType.CARD_BILL_PAYMENT) onConfirm(
                            DoPaySheetResult.PayByCard(
                                otpFiledState.text.toString(),
                                cvv2FieldState.text.toString()
                            )
                        )
                        else  onConfirm(DoPaySheetResult.PayByDeposit( otpFiledState.text.toString()))
                    },
                    text = stringResource(R.string.submit_transfer_button),
                    isLoading = isLoading,
                )
                // This button calls the same onCancelClick used for dismissing the sheet.
                SmallTextButton(
                    onClick = onCancelClick,
                    text = "انصراف"
                )
            }
        }
    }
}

@Preview
@Composable
private fun DoPaySheetPreview() {
    // Relying on the defaults, the preview shows a visible sheet for card payment, so the CVV2
    // field appears, with the OTP button in its counting-down state.
    HamrahPlusTheme {
        DoPaySheet(
        )
    }
}
