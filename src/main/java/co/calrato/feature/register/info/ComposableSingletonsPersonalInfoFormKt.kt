/*
 * Holds composable lambdas created once and kept as object fields. Three of them draw the label,
 * the placeholder and a fixed hint for an ID card number field, all in the palette's tertiary3
 * colour. The other three form a chain, run from the outside in: lambda$-622880646 opens a
 * SharedTransitionLayout, and lambda$-1718022216 adds an always-visible AnimatedVisibility and
 * provides both scopes as composition locals. Only then does lambda$1831549776 draw
 * PersonalInfoForm, so reads of those locals inside the form see these scopes.
 */
package co.calrato.feature.register.info

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionLayout
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.material3.TextFieldLabelScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.res.stringResource

import co.calrato.feature.login.R
import co.calrato.hamrahplus.designsystem.components.text.Regular10
import co.calrato.hamrahplus.designsystem.components.text.Regular12
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.utils.LocalTranstionScope
import co.calrato.hamrahplus.designsystem.utils.LocalVisibilityTransitionScope

@OptIn(ExperimentalSharedTransitionApi::class)
object `ComposableSingletons$PersonalInfoFormKt` {
  /**
   * The TextFieldLabelScope receiver lets this go straight into a text field's label slot; the
   * text comes from the login module's string resources.
   */
  internal val `lambda$1211189181`: @Composable TextFieldLabelScope.() -> Unit = {
    Regular12(
      stringResource(R.string.register_id_card_number_label),
      color = AppTheme.palette.tertiary3
    )
  }

  internal val `lambda$-903144095`: @Composable () -> Unit = {
    Regular12(
      stringResource(R.string.register_id_card_number_placeholder),
      color = AppTheme.palette.tertiary3
    )
  }

  internal val `lambda$156853299`: @Composable () -> Unit = {
    Regular10(
      "* سریال پشت کارت ملی شامل 10 رقم و حروف می\u200cباشد.",
      color = AppTheme.palette.tertiary3
    )
  }

  internal val `lambda$1831549776`: @Composable () -> Unit = {
    PersonalInfoForm()
  }

  internal val `lambda$-1718022216`: @Composable SharedTransitionScope.() -> Unit = SharedTransitionLayout@{
    // With visible fixed to true the content is shown from the first frame and never exits; the
    // block serves only to supply an AnimatedVisibilityScope.
    AnimatedVisibility(true) {
      // Hands both transition scopes to the form through composition locals.
      CompositionLocalProvider(
        LocalTranstionScope provides this@SharedTransitionLayout,
        LocalVisibilityTransitionScope provides this@AnimatedVisibility,
        content = `lambda$1831549776`
      )
    }
  }

  internal val `lambda$-622880646`: @Composable () -> Unit = {
    SharedTransitionLayout(content = `lambda$-1718022216`)
  }
}
