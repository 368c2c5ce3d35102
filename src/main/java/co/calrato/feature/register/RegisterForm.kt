/*
 * Renders a registration form with two digit-only inputs, a submit button and an optional login
 * link, all driven by state and callbacks passed in by the caller. The caller owns both
 * TextFieldState objects and the error strings, so validation happens outside and the form only
 * reflects it: a non-blank error marks its field as in error and disables submit. The submit
 * button takes part in a shared-element transition, so the form needs a SharedTransitionScope and
 * an AnimatedVisibilityScope supplied through composition locals before it is composed, as the
 * preview sets up.
 */
package co.calrato.feature.register

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionLayout
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp

import co.calrato.hamrahplus.designsystem.components.button.PrimaryGradientButton
import co.calrato.hamrahplus.designsystem.components.button.SmallTextButton
import co.calrato.hamrahplus.designsystem.components.forceTheme.ForceLightStatusBar
import co.calrato.hamrahplus.designsystem.components.text.Regular12
import co.calrato.hamrahplus.designsystem.components.text.Regular9
import co.calrato.hamrahplus.designsystem.components.textfield.InputText
import co.calrato.hamrahplus.designsystem.components.textfield.validator.RegexInputTransformation
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme
import co.calrato.hamrahplus.designsystem.utils.LocalTranstionScope
import co.calrato.hamrahplus.designsystem.utils.LocalVisibilityTransitionScope
import co.calrato.hamrahplus.ui.resouces.R

/**
 * Holds no state beyond the default remembered field states. A null or blank error string means no
 * error, and isLoading is passed only to the submit button.
 */
@OptIn(ExperimentalSharedTransitionApi::class)
@Composable
fun RegisterForm(
    modifier: Modifier = Modifier,
    nationalCodeFieldState: TextFieldState = rememberTextFieldState(),
    mobileFieldState: TextFieldState = rememberTextFieldState(),
    nationalCodeError: String? = null,
    mobileError : String? = null,
    onSubmit : () -> Unit = {},
    onLoginClick : () -> Unit = {},
    isLoading : Boolean = false,
    haveLoginButton : Boolean = true
    ) {
    // Both scopes come from composition locals and throw IllegalStateException when absent, so
    // composing this outside a provider of both crashes instead of skipping the animation.
    val sharedTransitionScope: SharedTransitionScope = LocalTranstionScope.current
        ?: throw IllegalStateException("SharedTransitionScope notfound")
    val animatedVisibilityScope: AnimatedVisibilityScope = LocalVisibilityTransitionScope.current
        ?: throw IllegalStateException("VisibilityTransitionScope notfound")
    ForceLightStatusBar(true)
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Regular12(
                text = ":\u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0632\u06cc\u0631 \u0631\u0627 \u0648\u0627\u0631\u062f \u0646\u0645\u0627\u06cc\u06cc\u062f",
                modifier = Modifier.fillMaxWidth(),
                color = AppTheme.palette.tertiary4)

            // The pattern matches only zero to eleven digits, so an empty string matches and the
            // field can be cleared. isError is false both for a null error and for a blank one
            // such as a single space.
            InputText(
                state = nationalCodeFieldState,
                label = { Regular9(text = stringResource(R.string.national_code),) },
                error = nationalCodeError,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                lineLimits = TextFieldLineLimits.SingleLine,
                isError = nationalCodeError?.isNotBlank() ?: false,
                inputTransformation = RegexInputTransformation(("^[0-9]{0,11}$").toRegex()),
                modifier = Modifier
                    .padding(top = 10.dp)
                    .fillMaxWidth()
            )

            // Uses the same eleven-digit pattern as the national code field but passes no
            // lineLimits, so InputText's own default applies here.
            InputText(
                state = mobileFieldState,
                label = { Regular9(text = stringResource(R.string.retry_registration_mobile_hint),) },
                error = mobileError,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                isError = mobileError?.isNotBlank() ?: false,
                inputTransformation = RegexInputTransformation(("^[0-9]{0,11}$").toRegex()),
                modifier = Modifier.fillMaxWidth()
            )
            // Enabled only when both fields hold non-whitespace text and both errors are null or
            // blank. For example, filled fields with nationalCodeError set to an empty string
            // still enable it, while a field holding only spaces keeps it disabled.
            PrimaryGradientButton(
                modifier = with(sharedTransitionScope) {
                    Modifier
                        .padding(top = 20.dp)
                        .padding(bottom = 8.dp)
                        .sharedElement(rememberSharedContentState("submit"), animatedVisibilityScope)
                },
                text = stringResource(R.string.register_submit_btn),
                onClick = onSubmit,
                enable = nationalCodeFieldState.text.isNotBlank()
                        && mobileFieldState.text.isNotBlank()
                        && nationalCodeError.isNullOrBlank()
                        && mobileError.isNullOrBlank(),
                isLoading = isLoading,
                )
            // When false, the login row is left out of the composition entirely rather than
            // hidden.
            if(haveLoginButton) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Center
                ) {
                    SmallTextButton(
                        onClick = onLoginClick,
                        text = stringResource(co.calrato.feature.login.R.string.register_login_btn),
                        colors = ButtonDefaults.textButtonColors(
                            contentColor = AppTheme.palette.primary
                        )
                    )
                    Regular9(
                        text = stringResource(co.calrato.feature.login.R.string.register_login_label),
                        color = AppTheme.palette.tertiary4
                    )
                }
            }
        }
    }
}

@OptIn(ExperimentalSharedTransitionApi::class)
@PreviewLightDark
@Composable
private fun RegisterFormPreview() {
    HamrahPlusTheme() {
        SharedTransitionLayout {
            AnimatedVisibility(visible = true) {
                // Provides the enclosing SharedTransitionLayout and AnimatedVisibility scopes that
                // RegisterForm reads, which keeps it from throwing IllegalStateException. Because
                // visible is fixed to true, the form is shown with all default arguments.
                CompositionLocalProvider(
                    LocalTranstionScope provides this@SharedTransitionLayout,
                    LocalVisibilityTransitionScope provides this@AnimatedVisibility
                ) {
                    RegisterForm()
                }
            }
        }
    }
}
