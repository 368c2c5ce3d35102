/*
 * Nests composables for the OTP screen: an SharedTransitionLayout hosts an AnimatedVisibility
 * whose content lambda is empty. Each lambda is stored once in a private field, and lambda-1
 * returns the outermost one, so callers get the full nested chain.
 */
package co.calrato.feature.login.guestLogin

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.SharedTransitionLayout
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.runtime.Composable

internal object ComposableSingletonsGuestLoginOtpScreen {
  private val `otpAnimatedVisibilityContent`: @Composable AnimatedVisibilityScope.() -> Unit =
      @Composable {
        }

  private val `otpSharedTransitionContent`: @Composable SharedTransitionScope.() -> Unit =
      @Composable {
        // Visibility is fixed at true, so nothing here triggers an enter or exit.
        AnimatedVisibility(true,
            content = ComposableSingletonsGuestLoginOtpScreen.`otpAnimatedVisibilityContent`)
      }

  private val `otpLayoutContent`: @Composable () -> Unit = @Composable {
    SharedTransitionLayout(content =
        ComposableSingletonsGuestLoginOtpScreen.`otpSharedTransitionContent`)
  }

  /**
   * The getter hands back the same stored lambda on every read.
   */
  internal val `lambda-1`: @Composable () -> Unit
    @Composable
    get() = ComposableSingletonsGuestLoginOtpScreen.`otpLayoutContent`
}
