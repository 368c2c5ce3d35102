/*
 * Builds the change-password form in Jetpack Compose and routes user actions back to
 * ChangePasswordViewModel. ChangePasswordScreen collects the view model's UI state and hands its
 * text field states, validation results and callbacks to ChangePasswordContent, which holds no
 * business logic of its own. Content lays out three password fields, a checklist of password
 * requirements with a strength meter, a save button, and a success overlay. When the keyboard
 * appears, the screen scrolls either the field card or the strength card into view, depending on
 * whether the new-password field has focus.
 */
package co.calrato.changepassword

import androidx.activity.compose.BackHandler
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.CompositionLocalProvider
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import co.calrato.core.network.TokenManager
import co.calrato.hamrahplus.designsystem.components.button.PrimaryButton
import co.calrato.hamrahplus.designsystem.components.card.CardContainer
import co.calrato.hamrahplus.designsystem.components.password.PasswordStrengthMeter
import co.calrato.hamrahplus.designsystem.components.password.PasswordValidationState
import co.calrato.hamrahplus.designsystem.components.password.SecurityRequirementItem
import co.calrato.hamrahplus.designsystem.components.text.Bold12
import co.calrato.hamrahplus.designsystem.components.textfield.PasswordInputText
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme
import co.calrato.hamrahplus.ui.resouces.R
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay

/**
 * Entry point that wires the Hilt-provided view model into the stateless content, so the same
 * content can be rendered with fixed values in the preview.
 */
@Composable
fun ChangePasswordScreen(
    modifier: Modifier = Modifier,
    viewModel: ChangePasswordViewModel = hiltViewModel(),
    onChangedPasswordSuccessfully: () -> Unit = {},
) {
    // Collection follows the lifecycle, so flow updates are not collected while the screen is
    // below the started state.
    val state by viewModel.uiState.collectAsStateWithLifecycle()

    // The text field states are passed as the view model's own objects, so typing edits view model
    // state directly rather than going through callbacks. On dismiss, the success callback runs
    // before hideSuccessDialog, so the caller can react, for example by navigating, while the
    // dialog flag is still set.
    ChangePasswordContent(
        uiState = state,
        currentPass = viewModel.currentPass,
        newPass = viewModel.newPass,
        confirmNewPass = viewModel.confirmNewPass,
        validationState = viewModel.validationState,
        isConfirmPasswordValid = viewModel.isConfirmPasswordValid,
        enableAcceptButton = viewModel.enableAcceptButton,
        onChangePasswordClick = viewModel::changePassword,
        modifier = modifier,
        onHideSuccessDialog = {
            onChangedPasswordSuccessfully()
            viewModel.hideSuccessDialog()
        },
    )
}

/**
 * Stateless body of the screen; every value comes from parameters, and the only local state is
 * scrolling, focus tracking and bring-into-view handling.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalLayoutApi::class)
@Composable
internal fun ChangePasswordContent(
    uiState: ChangePasswordUiState,
    currentPass: TextFieldState,
    newPass: TextFieldState,
    confirmNewPass: TextFieldState,
    validationState: PasswordValidationState,
    isConfirmPasswordValid: Boolean,
    enableAcceptButton: Boolean,
    onChangePasswordClick: () -> Unit,
    onHideSuccessDialog: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val scrollState = rememberScrollState()
    // Attached to the requirements card, so it can be scrolled above the keyboard while the user
    // types a new password.
    val strengthCheckerRequester = remember { BringIntoViewRequester() }
    // Attached to the card that holds the three password fields and used whenever the keyboard is
    // open and the new-password field is not focused.
    val passwordSectionFocusRequester = remember { BringIntoViewRequester() }
    // Updated only by the new-password field's focus listener; focusing the other two fields sets
    // it to false.
    var isFocusNewPasswordField by remember { mutableStateOf(false) }
    val imeVisible = WindowInsets.isImeVisible
    // Restarts whenever keyboard visibility or new-password focus changes, cancelling any pending
    // delayed scroll from the previous run. With the keyboard hidden, neither branch runs and the
    // scroll position is left as it is.
    LaunchedEffect(imeVisible, isFocusNewPasswordField) {
        if (isFocusNewPasswordField && imeVisible) {
            // The short wait lets the keyboard padding apply to the layout before bringIntoView
            // measures where the card sits.
            delay(100.milliseconds)
            strengthCheckerRequester.bringIntoView()
        } else if (imeVisible) {
            delay(100.milliseconds)
            passwordSectionFocusRequester.bringIntoView()
        }
    }

    // Read directly from TokenManager rather than from the UI state, so the back-blocking below
    // follows whatever value that object holds when this recomposes.
    val shouldChangePasswordAfterUsernameChange = TokenManager.shouldChangePasswordAfterUsernameChange

    // When enabled, the empty handler consumes back presses so the user cannot leave until the
    // password is changed. When disabled, back navigation works normally.
    BackHandler(enabled = shouldChangePasswordAfterUsernameChange) {
        // Prevent user from going back
    }

    // The save button sits in the bottom bar, so it stays visible outside the scrolling content.
    // It shows a loading state while a request is in progress and is enabled only when the view
    // model allows submission.
    Scaffold(
        modifier = modifier,
        bottomBar = {
            PrimaryButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
                    .height(48.dp),
                text = stringResource(R.string.save_changes),
                isLoading = uiState.isLoading,
                onClick = onChangePasswordClick,
                enable = enableAcceptButton,
            )
        },
        containerColor = Color.Unspecified,
        contentColor = Color.Unspecified,
        content = { innerPadding ->

            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(bottom = innerPadding.calculateBottomPadding())
                    .consumeWindowInsets(innerPadding)
                    .imePadding(),
                contentAlignment = Alignment.TopStart,
            ) {
                // Scrolling is needed because imePadding can shrink the available height below the
                // form's height when the keyboard is open.
                Column(
                    modifier = Modifier
                        .verticalScroll(scrollState)
                        .padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                ) {
                    // This card is the default scroll target when the keyboard opens from the
                    // current-password or confirm field.
                    CardContainer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .bringIntoViewRequester(passwordSectionFocusRequester),
                    ) {
                        PasswordInputText(
                            modifier = Modifier
                                .padding(top = 10.dp)
                                .fillMaxWidth(),
                            state = currentPass,
                            label = { Text(stringResource(R.string.current_password)) },
                        )

                        // Only this field reports focus, and it drives which card gets scrolled
                        // into view.
                        PasswordInputText(
                            modifier = Modifier
                                .padding(top = 10.dp)
                                .fillMaxWidth()
                                .onFocusChanged {
                                    isFocusNewPasswordField = it.isFocused
                                },
                            state = newPass,
                            label = { Text(stringResource(R.string.new_password)) },
                        )
                        // The mismatch error shows only when the confirmation is invalid and
                        // non-empty. For example, new "Abc1!" with an empty confirmation shows no
                        // error, but a confirmation of "Abc" shows it.
                        PasswordInputText(
                            modifier = Modifier
                                .padding(top = 10.dp)
                                .fillMaxWidth(),
                            state = confirmNewPass,
                            label = { Text(stringResource(R.string.confirm_new_password)) },
                            error = if (!isConfirmPasswordValid && confirmNewPass.text.isNotEmpty()) {
                                stringResource(R.string.password_mismatch_error)
                            } else {
                                null
                            },
                        )
                    }

                    // animateContentSize smooths height changes inside this card, such as the
                    // meter or checklist resizing as validation changes.
                    CardContainer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .animateContentSize()
                            .bringIntoViewRequester(strengthCheckerRequester),
                    ) {
                        Bold12(
                            text = stringResource(R.string.password_security_tips),
                            modifier = Modifier.fillMaxWidth(),
                            color = AppTheme.palette.primary,
                        )

                        Spacer(modifier = Modifier.height(16.dp))

                        // Each row reflects one flag of PasswordValidationState, so the checklist
                        // updates as the new password changes without any logic here.
                        Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                            SecurityRequirementItem(
                                text = stringResource(R.string.change_password_required_length),
                                isSatisfied = validationState.isMinOrMaxLength,
                            )
                            SecurityRequirementItem(
                                text = stringResource(R.string.require_uppercase),
                                isSatisfied = validationState.hasUpperCase,
                            )
                            SecurityRequirementItem(
                                text = stringResource(R.string.require_digit),
                                isSatisfied = validationState.hasDigit,
                            )
                            SecurityRequirementItem(
                                text = stringResource(R.string.password_special_chars_info),
                                isSatisfied = validationState.hasSpecialChar,
                            )
                        }
                        // The meter is always laid out right-to-left, whatever the app's current
                        // layout direction, so it fills in the same direction in every locale.
                        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
                            PasswordStrengthMeter(
                                strength = validationState.strength,
                                modifier = Modifier
                                    .padding(top = 8.dp)
                                    .fillMaxWidth(),
                            )
                        }
                    }
                }

                // Drawn after the scrolling column inside the same Box, so the dialog appears on
                // top of the form, anchored at the top start. It stays until onHideSuccessDialog
                // clears the flag in the view model.
                if (uiState.showSuccessDialog) {
                    PasswordChangedSuccessDialog(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(40.dp))
                            .background(AppTheme.palette.background2)
                            .padding(22.dp),
                        onDismissRequest = onHideSuccessDialog,
                    )
                }
            }
        },
    )
}

/**
 * Renders the content with a filled current password, empty new fields and a disabled button, so
 * no view model or injection is needed.
 */
@Preview
@Composable
private fun ChangePasswordPreview() {
    HamrahPlusTheme {
        ChangePasswordContent(
            uiState = ChangePasswordUiState(),
            currentPass = remember { TextFieldState("abc") },
            newPass = remember { TextFieldState("") },
            confirmNewPass = remember { TextFieldState("") },
            validationState = PasswordValidationState(),
            isConfirmPasswordValid = true,
            enableAcceptButton = false,
            onChangePasswordClick = { },
            onHideSuccessDialog = { },
        )
    }
}
