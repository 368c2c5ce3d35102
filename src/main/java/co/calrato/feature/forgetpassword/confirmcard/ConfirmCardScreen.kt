/*
 * Renders a form for card number, CVV2, expiry year and month, and a one-time code, and connects
 * it to ConfirmCardViewModel. ConfirmCardScreen gets the view model through Hilt, collects its
 * uiState, and passes the view model's own TextFieldState objects and two method references to
 * ConfirmCardScreenContent. Typing therefore writes straight into state the view model holds,
 * while uiState supplies only the loading flag, the OTP button state and the resend countdown.
 * Each numeric field filters edits with chained InputTransformations. Two effects move focus from
 * month to year and from year to the OTP field once two characters are in.
 */
package co.calrato.feature.forgetpassword.confirmcard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.maxLength
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.foundation.text.input.then
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.draw.dropShadow
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.shadow.Shadow
import androidx.compose.ui.semantics.contentType
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import co.calrato.hamrahplus.designsystem.components.button.OtpButton
import co.calrato.hamrahplus.designsystem.components.button.PrimaryButton
import co.calrato.hamrahplus.designsystem.components.card.CardContainer
import co.calrato.hamrahplus.designsystem.components.textfield.GroupingOutputTransformation
import co.calrato.hamrahplus.designsystem.components.textfield.InputText
import co.calrato.hamrahplus.designsystem.components.textfield.PasswordInputText
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme

@Composable
fun ConfirmCardScreen(
    modifier: Modifier = Modifier,
    paddingValues: PaddingValues,
) {
    // hiltViewModel ties the view model to the nearest ViewModelStoreOwner, so the field states it
    // holds outlive recomposition and configuration changes.
    val viewModel: ConfirmCardViewModel = hiltViewModel()

    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so no
    // state is gathered while the screen is in the background.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // These are the same TextFieldState instances the view model keeps, not copies, so edits made
    // in the fields below are visible to requestCardOtp and loginByCard.
    val cardNumber = viewModel.cardNumberField
    val cvv2 = viewModel.cvv2FieldState
    val month = viewModel.monthFieldState
    val year = viewModel.yearFieldState
    val otp = viewModel.otpFieldState

    ConfirmCardScreenContent(
        modifier = modifier,
        cardNumber = cardNumber,
        cvv2 = cvv2,
        uiState = uiState,
        month = month,
        year = year,
        otp = otp,
        onRequestOtp = viewModel::requestCardOtp,
        onConfirm = viewModel::loginByCard,
        paddingValues = paddingValues,
        enableConfirmButton = viewModel.enableConfirmButton,
    )
}

/**
 * Every parameter except uiState has a default, and the default field states are remembered
 * locally, so this can be composed with only a ConfirmCardUiState.
 */
@Composable
internal fun ConfirmCardScreenContent(
    modifier: Modifier = Modifier,
    cardNumber: TextFieldState = rememberTextFieldState(),
    cvv2: TextFieldState = rememberTextFieldState(),
    uiState: ConfirmCardUiState,
    month: TextFieldState = rememberTextFieldState(),
    year: TextFieldState = rememberTextFieldState(),
    otp: TextFieldState = rememberTextFieldState(),
    onRequestOtp: () -> Unit = {},
    onConfirm: () -> Unit = {},
    paddingValues: PaddingValues = PaddingValues(),
    enableConfirmButton: Boolean = false,
) {

    // Despite its name, this requester is attached to the year field below, and the month effect
    // requests it.
    val monthFullFocusRequester = remember { FocusRequester() }
    // Attached to the OTP field and requested by the year effect.
    val otpFocusRequester = remember { FocusRequester() }

    // Move focus to the next field once a two-digit value has been entered
    LaunchedEffect(Unit) {
        // snapshotFlow re-reads month.text after each snapshot change and emits only when the
        // value differs. For example, typing "0" and then "5" emits "05", whose length is 2, so
        // focus jumps to the year field. The effect is keyed on Unit, so it starts once and runs
        // while this composable stays in composition.
        snapshotFlow { month.text }.collect {
            if (it.length == 2) {
                monthFullFocusRequester.requestFocus()
            }
        }
    }
    // The year field is capped at two characters, so a length of 2 means it is complete and focus
    // moves on to the OTP field. Deleting a digit and retyping it fires the jump again.
    LaunchedEffect(Unit) {
        snapshotFlow { year.text }.collect {
            if (it.length == 2) {
                otpFocusRequester.requestFocus()
            }
        }
    }

    // The bottom bar's modifiers apply in order: shadow, then background, then 32dp padding plus
    // the caller's bottom inset. The background therefore extends under that inset, and the button
    // sits above it. Both the Surface and the Scaffold use Color.Unspecified, so only the modifier
    // background paints.
    Scaffold(
        modifier = modifier,
        bottomBar = {
            Surface(
                modifier = Modifier
                    .fillMaxWidth()
                    .dropShadow(
                        shape = RectangleShape,
                        shadow = Shadow(
                            color = Color.Black.copy(alpha = 0.2f),
                            radius = 16.dp,
                            spread = 0.dp
                        )
                    )
                    .background(AppTheme.palette.background2)
                    .padding(32.dp)
                    .padding(bottom = paddingValues.calculateBottomPadding()),
                color = Color.Unspecified
            ) {
                // Shows loading from uiState. Its enabled flag is read from the view model when
                // this composes, and a click calls loginByCard.
                PrimaryButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp),
                    text = "تایید و ادامه",
                    isLoading = uiState.isLoading,
                    onClick = onConfirm,
                    enable = enableConfirmButton
                )
            }
        },
        containerColor = Color.Unspecified,
    ) { innerPadding ->
        CardContainer(
            modifier = Modifier
                .padding(bottom = innerPadding.calculateBottomPadding())
                .fillMaxWidth()
                .padding(top = 32.dp)
                .padding(horizontal = 16.dp)
        ) {

            // maxLength(16) rejects, rather than truncates, any edit that would exceed 16
            // characters. GroupingOutputTransformation changes only what is displayed, so the
            // state keeps the ungrouped text. This field has no digit check, only the numeric
            // keyboard.
            InputText(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 16.dp),
                state = cardNumber,
                placeholder = { Text("xxxx xxxx xxxx xxxx") },
                lineLimits = TextFieldLineLimits.SingleLine,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number,
                ),
                inputTransformation = InputTransformation.maxLength(16),
                outputTransformation = GroupingOutputTransformation(4, " "),
                textDirectionForInput = TextDirection.Rtl,
            )

            // maxLength runs first and the digit check second. For example, if the field holds
            // "12" and "a" is typed, the buffer "12a" passes the length check, the digit check
            // finds 'a', and the field goes back to "12".
            InputText(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 16.dp),
                state = cvv2,
                label = { Text("CVV2") },
                lineLimits = TextFieldLineLimits.SingleLine,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number,
                ),
                inputTransformation = InputTransformation.maxLength(4)
                    .then(InputTransformation {
                        // The whole buffer is scanned, not just the new characters. Char.isDigit
                        // accepts any Unicode decimal digit, so Persian or Arabic-Indic digits
                        // pass as well as ASCII ones.
                        asCharSequence().forEach { char ->
                            if (char.isDigit().not()) {
                                revertAllChanges()
                                // The labeled return ends the transformation after the first
                                // non-digit, since the edit has already been reverted.
                                return@InputTransformation
                            }
                        }
                    }),
            )

            // The year field is composed first in the Row and the month field second. Both show a
            // Next action on the keyboard.
            Row(modifier = Modifier.fillMaxWidth()) {
                // Carries monthFullFocusRequester, so a completed month lands the cursor here.
                InputText(
                    modifier = Modifier
                        .weight(1f)
                        .focusRequester(monthFullFocusRequester),
                    state = year,
                    label = { Text("سال") },
                    lineLimits = TextFieldLineLimits.SingleLine,
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Number,
                        imeAction = ImeAction.Next,
                    ),
                    inputTransformation = InputTransformation.maxLength(2)
                        .then(InputTransformation {
                            asCharSequence().forEach { char ->
                                if (char.isDigit().not()) {
                                    revertAllChanges()
                                    return@InputTransformation
                                }
                            }
                        }),
                )
                Spacer(Modifier.width(9.dp))
                // Entering two characters here triggers the month effect above, which moves focus
                // to the year field.
                InputText(
                    modifier = Modifier
                        .weight(1f),
                    state = month,
                    label = { Text("ماه") },
                    lineLimits = TextFieldLineLimits.SingleLine,
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Number,
                        imeAction = ImeAction.Next,
                    ),
                    inputTransformation = InputTransformation.maxLength(2)
                        .then(InputTransformation {
                            asCharSequence().forEach { char ->
                                if (char.isDigit().not()) {
                                    revertAllChanges()
                                    return@InputTransformation
                                }
                            }
                        }),
                )
            }

            // Separates the expiry row from the OTP row.
            Spacer(Modifier.height(16.dp))

            Row(modifier = Modifier.fillMaxWidth()) {
                // The button's state and countdown both come from uiState, and a click calls
                // requestCardOtp.
                OtpButton(
                    modifier = Modifier
                        .weight(1f),
                    onClick = onRequestOtp,
                    otpButtonState = uiState.otpButtonState,
                    resendSecondsLeft = uiState.otpResendSecondsLeft,
                )
                Spacer(Modifier.width(9.dp))
                // Carries otpFocusRequester, so completing the year moves the cursor here.
                PasswordInputText(
                    modifier = Modifier
                        .weight(1f)
                        .focusRequester(otpFocusRequester)
                        .semantics {
                            // Marks the field as an SMS one-time code for autofill, so autofill
                            // services can offer a received code for it.
                            contentType = ContentType.SmsOtpCode
                        },
                    state = otp,
                    label = { Text("رمز یکبار مصرف") },
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Number,
                    ),
                    inputTransformation = InputTransformation.maxLength(8)
                        .then(InputTransformation {
                            // Allows up to 8 digits. Because maxLength runs first, pasting
                            // "123456789" into an empty field reverts the whole paste instead of
                            // keeping the first eight digits.
                            asCharSequence().forEach { char ->
                                if (char.isDigit().not()) {
                                    revertAllChanges()
                                    return@InputTransformation
                                }
                            }
                        }),
                )
            }
        }
    }
}

@PreviewLightDark
@Composable
private fun ConfirmCardScreenPreview() {
    HamrahPlusTheme {
    }
}
