/*
 * Holds ready-made composable lambdas in two singleton objects: text-field placeholders for the
 * current, new and confirm-password fields, a `ChangePasswordContent` call fed fixed sample
 * values, a close icon, and a styled `PasswordChangedSuccessDialog`. Each lambda is built once,
 * when its object is first accessed, and the same instance is returned every time after that.
 */
package co.calrato.changepassword

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import co.calrato.hamrahplus.designsystem.components.password.PasswordStrength
import co.calrato.hamrahplus.designsystem.components.password.PasswordValidationState
import co.calrato.hamrahplus.designsystem.components.textfield.TextFiledPlaceholder
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.ui.resouces.R

object `ComposableSingletons$ChangePasswordScreenKt` {
  internal val `lambda$1164573899`: @Composable () -> Unit =
      @Composable {
        // The label is read through `stringResource` during composition, so it follows the current
        // locale and configuration.
        TextFiledPlaceholder(stringResource(R.string.current_password))
      }

  internal val `lambda$964511220`: @Composable () -> Unit =
      @Composable {
        TextFiledPlaceholder(stringResource(R.string.new_password))
      }

  internal val `lambda$-62076717`: @Composable () -> Unit =
      @Composable {
        TextFiledPlaceholder(stringResource(R.string.confirm_new_password))
      }

  internal val `lambda$2015473367`: @Composable () -> Unit =
      @Composable {
    // The sample state leaves the current and confirm fields empty, puts a value only in the
    // new-password field, and passes a validation state with all four flags true and `STRONG`
    // strength; both callbacks do nothing.
    ChangePasswordContent(
      ChangePasswordUiState(),
      TextFieldState(),
      TextFieldState("Password123!"),
      TextFieldState(),
      PasswordValidationState(true, true, true, true, PasswordStrength.STRONG),
      false,
      true,
      {},
      {},
      Modifier.fillMaxSize()
    )
      }
}

object `ComposableSingletons$PasswordChangedSuccessDialogKt` {
  internal val `lambda$-256038381`: @Composable () -> Unit =
      @Composable {
        // A null `contentDescription` makes accessibility services skip the icon.
        Icon(
    painter = painterResource(id = R.drawable.ic_close),
    contentDescription = null,
    tint = AppTheme.palette.tertiary3
)      }

  internal val `lambda$-562337899`: @Composable () -> Unit =
      @Composable {
        // Modifier order matters here: `clip` comes before `background`, so the colour is drawn
        // inside the 40dp rounded corners, and `padding` comes after it, so the 22dp inset falls
        // inside the coloured area.
        PasswordChangedSuccessDialog(
          modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(40.dp))
                .background(AppTheme.palette.background2)
                .padding(22.dp)
        )
      }
}
