/*
 * Holds composable lambdas for the new-password screen. Two placeholders show localized hint text
 * in the password fields. A preview lambda renders the screen with default UI state, empty fields
 * and a fully valid GOOD-strength password. Because each lambda is stored in a val, callers reuse
 * one instance rather than creating a new lambda on every recomposition.
 */
package co.calrato.feature.forgetpassword

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import co.calrato.hamrahplus.designsystem.components.password.PasswordStrength
import co.calrato.hamrahplus.designsystem.components.password.PasswordValidationState
import co.calrato.hamrahplus.designsystem.components.textfield.TextFiledPlaceholder
import co.calrato.hamrahplus.ui.resouces.R

object NewPasswordScreenComposables {
    internal val newPasswordPlaceholder =
        @Composable {
            TextFiledPlaceholder(
                text = stringResource(R.string.new_password),
            )
        }

    internal val confirmNewPasswordPlaceholder =
        @Composable {
            TextFiledPlaceholder(
                text = stringResource(R.string.confirm_new_password),
            )
        }

    /**
     * Every validation flag is true while both fields are empty, so the preview shows all rules
     * passed no matter what text is in the fields.
     */
    internal val newPasswordScreenPreviewContent =
        @Composable {
            NewPasswordScreenContent(
                uiState = NewPasswordUiState(),
                modifier = Modifier.fillMaxSize(),
                newPass = TextFieldState(),
                confirmNewPass = TextFieldState(),
                validationState =
                    PasswordValidationState(
                        isMinOrMaxLength = true,
                        hasUpperCase = true,
                        hasSpecialChar = true,
                        hasDigit = true,
                    ),
                strength = PasswordStrength.GOOD,
            )
        }
}
