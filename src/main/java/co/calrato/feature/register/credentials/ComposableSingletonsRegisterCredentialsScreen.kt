/*
 * Keeps shared composable lambdas that draw RegisterCredentialsScreenStateless at full size inside
 * a shared-transition context. lambda_2134007613 opens a SharedTransitionLayout. lambda_1683997435
 * wraps an always-visible AnimatedVisibility and provides both scopes as locals. lambda_217630573
 * then draws the screen inside them.
 */
package co.calrato.feature.register.credentials

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.SharedTransitionLayout
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier

import co.calrato.hamrahplus.designsystem.utils.localTranstionScope
import co.calrato.hamrahplus.designsystem.utils.localVisibilityTransitionScope

internal object ComposableSingletonsRegisterCredentialsScreenKt {
  public val lambda_217630573: @Composable() () -> Unit = @Composable composableLambdaInstance@{
    RegisterCredentialsScreenStateless(modifier = Modifier.fillMaxSize())
  }

  public val lambda_1683997435: @Composable() SharedTransitionScope.() ->
      Unit = @Composable composableLambdaInstance@{
    AnimatedVisibility(true) {
      // The labelled this is the SharedTransitionScope from the layout, while the plain this comes
      // from AnimatedVisibility.
      CompositionLocalProvider(localTranstionScope provides this@composableLambdaInstance,
          localVisibilityTransitionScope provides this) {
        ComposableSingletonsRegisterCredentialsScreenKt.lambda_217630573.invoke()
      }
    }
  }

  public val lambda_2134007613: @Composable() () -> Unit = @Composable composableLambdaInstance@{
    SharedTransitionLayout {
      ComposableSingletonsRegisterCredentialsScreenKt.lambda_1683997435.invoke(this)
    }
  }
}
