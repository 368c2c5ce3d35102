/*
 * Builds the step where the user picks a new password. The route class carries a national code.
 * The stateful entry point reads text field states, validation flags, strength and the button's
 * enabled flag from a Hilt view model and passes them to a stateless content composable. The
 * content shows a card with two password fields, a card with a requirement checklist and a
 * strength meter, and a fixed bottom button that calls the view model's reset-ticket method. While
 * the keyboard is visible, focus decides which card is scrolled into view.
 */
package co.calrato.feature.forgetpassword

import kotlinx.serialization.Serializable
import android.content.res.Configuration
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.draw.dropShadow
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.shadow.Shadow
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import co.calrato.hamrahplus.designsystem.components.button.PrimaryButton
import co.calrato.hamrahplus.designsystem.components.card.CardContainer
import co.calrato.hamrahplus.designsystem.components.password.PasswordStrength
import co.calrato.hamrahplus.designsystem.components.password.PasswordStrengthMeter
import co.calrato.hamrahplus.designsystem.components.password.PasswordValidationState
import co.calrato.hamrahplus.designsystem.components.password.SecurityRequirementItem
import co.calrato.hamrahplus.designsystem.components.text.Bold12
import co.calrato.hamrahplus.designsystem.components.textfield.PasswordInputText
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme
import co.calrato.hamrahplus.ui.resouces.R
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds

/**
 * Serializable route value holding the national code; the screen composable of the same name does
 * not take it as a parameter.
 */
@Serializable
data class NewPasswordScreen(val nationalCode: String)

@Composable
fun NewPasswordScreen(
    modifier: Modifier = Modifier,
    paddingValues: PaddingValues,
) {
    /**
     * hiltViewModel ties the instance to the current ViewModelStoreOwner, so the text field states
     * it holds survive recomposition and configuration changes.
     */
    val model: NewPasswordViewModel = hiltViewModel()
    /**
     * Collection pauses while the lifecycle is below STARTED; only the loading flag comes through
     * this flow, and every other argument below is read directly off model properties.
     */
    val state by model.uiState.collectAsStateWithLifecycle()
    /**
     * The model's enableAcceptButton becomes enableConfirmButton here, and the method reference is
     * the only action passed down.
     */
    NewPasswordScreenContent(
        modifier = modifier,
        newPass = model.newPass,
        confirmNewPass = model.confirmNewPass,
        validationState = model.validationState,
        uiState = state,
        strength = model.strengthPassword,
        onGenerateResetPasswordTicket = model::generateResetPasswordTicket,
        paddingValues = paddingValues,
        isConfirmPasswordValid = model.isConfirmPasswordValid,
        enableConfirmButton = model.enableAcceptButton,
    )
}

/**
 * Every input arrives as a parameter, so this can be composed without a view model; isImeVisible
 * needs the ExperimentalLayoutApi opt-in.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun NewPasswordScreenContent(
    modifier: Modifier = Modifier,
    newPass: TextFieldState,
    confirmNewPass: TextFieldState,
    validationState: PasswordValidationState,
    uiState: NewPasswordUiState,
    strength: PasswordStrength,
    onGenerateResetPasswordTicket: () -> Unit = {},
    paddingValues: PaddingValues = PaddingValues(),
    isConfirmPasswordValid: Boolean = false,
    enableConfirmButton: Boolean = false,
) {
    val scrollState = rememberScrollState()
    // One requester per card; the effect below picks which card to scroll to.
    val strengthCheckerRequester = remember { BringIntoViewRequester() }
    val passwordSectionFocusRequester = remember { BringIntoViewRequester() }
    // Tracks focus of the first password field only, updated by its onFocusChanged modifier.
    var isFocusNewPasswordField by remember { mutableStateOf(false) }
    // Read during composition, so a change in keyboard visibility restarts the effect keyed on it.
    val imeVisible = WindowInsets.isImeVisible

    // Once the keyboard is shown, scroll the relevant card into view.
    LaunchedEffect(imeVisible, isFocusNewPasswordField) {
        // Focus in the new-password field with the keyboard up scrolls to the tips card, which
        // keeps the checklist visible while typing. Keyboard up with focus elsewhere, such as in
        // the confirm field, scrolls to the field card. With the keyboard hidden nothing scrolls.
        if (isFocusNewPasswordField && imeVisible) {
            // Waits 100 ms so the layout can first take on the keyboard padding; if either key
            // changes during the wait, this run is cancelled and a new one starts.
            delay(100.milliseconds)
            strengthCheckerRequester.bringIntoView()
        } else if (imeVisible) {
            delay(100.milliseconds)
            passwordSectionFocusRequester.bringIntoView()
        }
    }

    // The accept button sits in the bottom bar, so it stays fixed while the column above it
    // scrolls.
    Scaffold(
        modifier = modifier,
        bottomBar = {
            Surface(
                modifier = Modifier
                    .fillMaxWidth()
                    .dropShadow(
                        RectangleShape,
                        Shadow(
                            radius = 16.dp,
                            spread = 0.dp,
                            color = Color.Black.copy(alpha = 0.2f),
                        ),
                    )
                    .background(AppTheme.palette.background2)
                    .padding(32.dp)
                    .padding(bottom = paddingValues.calculateBottomPadding()),
                color = Color.Unspecified,
            ) {
                // Enabled state comes only from enableConfirmButton, and isLoading is forwarded
                // from the ui state; a click calls onGenerateResetPasswordTicket with no
                // arguments.
                PrimaryButton(
                    modifier = Modifier.fillMaxWidth().height(48.dp),
                    text = stringResource(R.string.accept_and_continue),
                    isLoading = uiState.isLoading,
                    onClick = onGenerateResetPasswordTicket,
                    enable = enableConfirmButton,
                )
            }
        },
        containerColor = Color.Unspecified,
        contentColor = Color.Unspecified,
    ) { innerPadding ->
        Box(modifier = Modifier.fillMaxSize().padding(bottom = innerPadding.calculateBottomPadding()).consumeWindowInsets(innerPadding).imePadding()) {
            // The enclosing Box pads by the scaffold's bottom inset, consumes those insets and
            // then applies imePadding. The keyboard therefore shrinks the scroll area instead of
            // covering it, and the bottom bar height is not counted twice.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = 32.dp, start = 16.dp, end = 16.dp)
                    .verticalScroll(scrollState),
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                // This card is the scroll target when the keyboard is up but the new-password
                // field does not have focus.
                CardContainer(Modifier.fillMaxWidth().bringIntoViewRequester(passwordSectionFocusRequester)) {
                    // Only this field reports focus, which drives the scroll choice in the effect
                    // above.
                    PasswordInputText(
                        modifier = Modifier
                            .padding(top = 10.dp)
                            .fillMaxWidth()
                            .onFocusChanged { isFocusNewPasswordField = it.isFocused },
                        state = newPass,
                        label = { Text(stringResource(R.string.new_password)) },
                    )
                    // The mismatch error shows only when confirmation text exists and
                    // isConfirmPasswordValid is false; an empty confirm field shows no error even
                    // while the flag is false.
                    PasswordInputText(
                        modifier = Modifier.padding(top = 10.dp).fillMaxWidth(),
                        state = confirmNewPass,
                        label = { Text(stringResource(R.string.confirm_new_password)) },
                        error = if (isConfirmPasswordValid.not() && confirmNewPass.text.isNotEmpty()) {
                            stringResource(R.string.password_mismatch_error)
                        } else {
                            null
                        },
                    )
                }
                // animateContentSize animates size changes of the tips card, and elevation 0 keeps
                // it flat; its requester is the scroll target while the new-password field has
                // focus.
                CardContainer(
                    Modifier.fillMaxWidth().animateContentSize().bringIntoViewRequester(strengthCheckerRequester),
                    elevation = 0.dp,
                ) {
                    Bold12(
                        stringResource(R.string.password_security_tips),
                        modifier = Modifier.fillMaxWidth(),
                        color = AppTheme.palette.primary,
                    )
                    Spacer(Modifier.height(16.dp))
                    Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                        // Each item shows one rule next to the matching flag from validationState;
                        // the flags are computed by the validation state, not here.
                        SecurityRequirementItem(
                            stringResource(R.string.change_password_required_length),
                            validationState.isMinOrMaxLength,
                        )
                        SecurityRequirementItem(
                            stringResource(R.string.require_uppercase),
                            validationState.hasUpperCase,
                        )
                        SecurityRequirementItem(
                            stringResource(R.string.require_digit),
                            validationState.hasDigit,
                        )
                        SecurityRequirementItem(
                            stringResource(R.string.password_special_chars_info),
                            validationState.hasSpecialChar,
                        )
                    }
                    // Forces right-to-left direction for the meter only, whatever the surrounding
                    // layout direction is.
                    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
                        PasswordStrengthMeter(
                            strength,
                            modifier = Modifier
                                .padding(top = 8.dp)
                                .fillMaxWidth(),
                        )
                    }
                }
            }
        }
    }
}

/**
 * Uses the DayNightPreview annotation declared below, so this renders once per theme mode.
 */
@DayNightPreview
@Composable
private fun NewPasswordScreenPreview() {
    HamrahPlusTheme {
    }
}

/** Previews a composable in the day and the night theme. */
@Preview(name = "Day")
@Preview(name = "Night", uiMode = Configuration.UI_MODE_NIGHT_YES)
annotation class DayNightPreview
