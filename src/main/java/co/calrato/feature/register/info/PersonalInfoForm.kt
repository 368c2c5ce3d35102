/*
 * Renders a registration step that collects an ID card number and a birthdate and ends with a
 * submit button. The form keeps no validation state: the caller owns both text field states, the
 * error text and the enabled flag, and receives the submit and birthdate-click callbacks. It needs
 * providers for LocalTranstionScope and LocalVisibilityTransitionScope above it, because the
 * submit button takes part in a shared-element transition.
 */
package co.calrato.feature.register.info

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import co.calrato.feature.login.R
import co.calrato.hamrahplus.designsystem.components.button.PrimaryGradientButton
import co.calrato.hamrahplus.designsystem.components.forceTheme.ForceLightStatusBar
import co.calrato.hamrahplus.designsystem.components.input.SelectableInput
import co.calrato.hamrahplus.designsystem.components.text.Bold14
import co.calrato.hamrahplus.designsystem.components.textfield.InputText
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme
import co.calrato.hamrahplus.designsystem.utils.LocalTranstionScope
import co.calrato.hamrahplus.designsystem.utils.LocalVisibilityTransitionScope

/**
 * The opt-in covers the experimental sharedElement and rememberSharedContentState calls used on
 * the submit button.
 */
@OptIn(ExperimentalSharedTransitionApi::class)
@Composable
fun PersonalInfoForm(
    modifier: Modifier = Modifier,
    idCardNumberFieldState: TextFieldState = rememberTextFieldState(),
    birthdateFieldState: TextFieldState = rememberTextFieldState(),
    idCardNumberError: String? = null,
    isSubmitEnabled: Boolean = false,
    onSubmit: () -> Unit = {},
    onBirthdateClick: () -> Unit = {}
) {
    // A null from either composition local means no provider sits above this composable, so it
    // throws instead of rendering without the animation scopes.
    val sharedTransitionScope = LocalTranstionScope.current
        ?: throw IllegalStateException("SharedTransitionScope notfound")
    val animatedVisibilityScope =
        LocalVisibilityTransitionScope.current
            ?: throw IllegalStateException("VisibilityTransitionScope notfound")
    // Holds the status bar in light mode while this form is in the composition.
    ForceLightStatusBar(true)
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // with() makes the SharedTransitionScope the receiver, which is what lets the button
        // modifier call sharedElement and rememberSharedContentState.
        with(sharedTransitionScope) {
            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Aligned to End, so the title sits at the trailing edge of the column.
                Bold14(
                    text = stringResource(R.string.personal_info_title),
                    color = AppTheme.palette.tertiary4,
                    modifier = Modifier.align(Alignment.End)
                )
                // The error flag comes from the message itself: null, "" or "   " show no error,
                // while any non-blank text such as "Invalid number" sets isError and is displayed.
                InputText(
                    modifier = Modifier
                        .padding(top = 10.dp)
                        .fillMaxWidth(),
                    state = idCardNumberFieldState,
                    lineLimits = TextFieldLineLimits.SingleLine,
                    label = {},
                    leadingIcon = {},
                    isError = idCardNumberError.isNullOrBlank().not(),
                    error = idCardNumberError
                )
                // The caller owns birthdateFieldState, so a date chosen after onBirthdateClick
                // appears here only once the caller writes it into that state.
                SelectableInput(
                    modifier = Modifier.fillMaxWidth(),
                    state = birthdateFieldState,
                    placeholderText = stringResource(R.string.register_birthdate_placeholder),
                    actionPainter = painterResource(id = co.calrato.hamrahplus.ui.resouces.R.drawable.ic_calendar),
                    onClickAction = onBirthdateClick
                )
                // The "submit" key pairs this button with an element that uses the same key in the
                // other animated content, so changing it on one side alone breaks the match.
                PrimaryGradientButton(
                    modifier = Modifier
                        .padding(top = 20.dp)
                        .padding(bottom = 8.dp)
                        .sharedElement(
                            rememberSharedContentState(key = "submit"),
                            animatedVisibilityScope = animatedVisibilityScope
                        ),
                    text = stringResource(R.string.register_info_submit_btn),
                    onClick = onSubmit,
                    enable = isSubmitEnabled
                )
            }
        }
    }
}

/**
 * Uses every default argument: empty fields, no error and a disabled submit button.
 */
@Preview
@Composable
private fun RegisterFormPreview() {
    HamrahPlusTheme {
        PersonalInfoForm()
    }
}
