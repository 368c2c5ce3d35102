/*
 * Keeps shared composable lambdas for the credentials form. Most draw label, placeholder or hint
 * text in a design-system text style and palette colour. The last three nest into one chain.
 * lambda_1145497274 opens a SharedTransitionLayout and hands its scope to lambda_697137016. That
 * lambda wraps an always-visible AnimatedVisibility, publishes both scopes as composition locals,
 * and then calls lambda_1673096944 to draw CredentialsForm.
 */
package co.calrato.feature.register.credentials

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.SharedTransitionLayout
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.material3.TextFieldLabelScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.res.stringResource

import co.calrato.feature.login.R
import co.calrato.hamrahplus.designsystem.components.text.Regular10
import co.calrato.hamrahplus.designsystem.components.text.Regular12
import co.calrato.hamrahplus.designsystem.components.textfield.TextFiledPlaceholder
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.utils.localTranstionScope
import co.calrato.hamrahplus.designsystem.utils.localVisibilityTransitionScope

internal object ComposableSingletonsCredentialsFormKt {
  /**
   * The receiver is TextFieldLabelScope, so this fits a text field's label slot, but the body
   * never uses the scope.
   */
  public val lambda_720686646: @Composable() TextFieldLabelScope.() -> Unit =
      @Composable composableLambdaInstance@{
    Regular12(
      text = stringResource(id = R.string.login_username_label),
      color = AppTheme.palette.tertiary3
    )
  }

  public val lambda_1995467502: @Composable() () -> Unit = @Composable composableLambdaInstance@{
    Regular12(
      text = stringResource(id = R.string.login_username_placeholder),
      color = AppTheme.palette.tertiary3
    )
  }

  /**
   * Unlike its neighbours, this hint is a literal rather than a string resource, and it is drawn
   * in the primary colour instead of tertiary3.
   */
  public val lambda_903193744: @Composable() () -> Unit = @Composable composableLambdaInstance@{
    Regular10(
      text = "چنانچه در اینترنت بانک و یا همراه بانک نام کاربری دارید، همان نام کاربری را وارد نمایید",
      color = AppTheme.palette.primary
    )
  }

  /**
   * Only displays the password rule as a literal; nothing here checks a password against it.
   */
  public val lambda_1817746734: @Composable() () -> Unit = @Composable composableLambdaInstance@{
    Regular10(
      text = "* رمز عبور باید بین 8 تا 15 رقم و ترکیبی از اعداد، حروف بزرگ و کوچک و کاراکتر خاص(@,#,...) باشد.",
      color = AppTheme.palette.tertiary3
    )
  }

  /**
   * The password label goes through TextFiledPlaceholder, while the username label above uses
   * Regular12.
   */
  public val lambda_705453685: @Composable() () -> Unit = @Composable composableLambdaInstance@{
    TextFiledPlaceholder(text = stringResource(id = R.string.login_password_label))
  }

  public val lambda_353045467: @Composable() () -> Unit = @Composable composableLambdaInstance@{
    Regular12(
      text = stringResource(id = R.string.login_password_placeholder),
      color = AppTheme.palette.tertiary3
    )
  }

  public val lambda_254290324: @Composable() () -> Unit = @Composable composableLambdaInstance@{
    TextFiledPlaceholder(text = stringResource(id =
        R.string.register_repeat_password_label))
  }

  public val lambda_435273756: @Composable() () -> Unit = @Composable composableLambdaInstance@{
    TextFiledPlaceholder(text = stringResource(id =
        R.string.register_repeat_password_placeholder))
  }

  public val lambda_1499683309: @Composable() TextFieldLabelScope.() -> Unit =
      @Composable composableLambdaInstance@{
    Regular12(
      text = "کد معرف (اختیاری)",
      color = AppTheme.palette.tertiary3
    )
  }

  public val lambda_1673096944: @Composable() () -> Unit = @Composable composableLambdaInstance@{
    CredentialsForm()
  }

  public val lambda_697137016: @Composable() SharedTransitionScope.() -> Unit =
      @Composable composableLambdaInstance@{
    // Visibility is fixed at true, so the content shows at once, and the block's receiver supplies
    // the AnimatedVisibilityScope.
    AnimatedVisibility(true) {
      // this@composableLambdaInstance is the outer SharedTransitionScope, and the bare this is the
      // inner AnimatedVisibilityScope, so each local gets its own scope.
      CompositionLocalProvider(localTranstionScope provides this@composableLambdaInstance,
          localVisibilityTransitionScope provides this) {
        ComposableSingletonsCredentialsFormKt.lambda_1673096944.invoke()
      }
    }
  }

  public val lambda_1145497274: @Composable() () -> Unit = @Composable composableLambdaInstance@{
    SharedTransitionLayout {
      // Passing this gives the layout's SharedTransitionScope to lambda_697137016 as its receiver.
      ComposableSingletonsCredentialsFormKt.lambda_697137016.invoke(this)
    }
  }
}
