/*
 * Wraps the stateless guest login screen, sized to fill its parent, in an always-visible
 * AnimatedVisibility and then a SharedTransitionLayout. Both scopes are published through
 * composition locals so the screen can read them. Control runs from lambda-1 to the visibility
 * wrapper, the transition layout, the providers, and then the screen.
 */
package co.calrato.feature.login.guestLogin

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.SharedTransitionLayout
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier

import co.calrato.hamrahplus.designsystem.utils.LocalTranstionScope
import co.calrato.hamrahplus.designsystem.utils.LocalVisibilityTransitionScope

internal object ComposableSingletonsGuestLoginScreen {
  private val `guestLoginScreenContent`: @Composable () -> Unit = @Composable {
    GuestLoginScreenStateLess(modifier = Modifier.fillMaxSize())
  }

  private val `guestLoginAnimatedContent`: @Composable AnimatedVisibilityScope.() -> Unit =
      @Composable {
    // The visibility scope is handed down to the screen together with the transition scope
    val scope = this
    // Inside this block, this@SharedTransitionLayout is the transition scope, while scope is the
    // outer visibility scope.
    SharedTransitionLayout {
      // Only composables called inside this provider block receive these two scopes.
      CompositionLocalProvider(LocalTranstionScope provides this@SharedTransitionLayout,
          LocalVisibilityTransitionScope provides scope) {
        `guestLoginScreenContent`()
      }
    }
  }

  private val `guestLoginAnimatedVisibility`: @Composable () -> Unit = @Composable {
    // Visibility is fixed at true, so the screen is shown without a toggle from here.
    AnimatedVisibility(true,
        content = ComposableSingletonsGuestLoginScreen.`guestLoginAnimatedContent`)
  }

  internal val `lambda-1`: @Composable () -> Unit
    @Composable
    get() = ComposableSingletonsGuestLoginScreen.`guestLoginAnimatedVisibility`
}
