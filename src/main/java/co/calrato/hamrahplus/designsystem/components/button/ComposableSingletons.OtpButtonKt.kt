/*
 * Holds one shared composable lambda that draws OtpButton at a fixed size with a click handler
 * that does nothing.
 */
package co.calrato.hamrahplus.designsystem.components.button

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Shared composable lambda instances for the OTP button.
object `ComposableSingletons$OtpButtonKt` {

  /**
   * Modifiers apply left to right, so width(150.dp) sets the width first and fillMaxWidth can only
   * fill those 150 dp.
   */
  internal val `lambda$_498907160`: @Composable () -> Unit = {
    OtpButton(
      modifier = Modifier.height(56.dp).width(150.dp).fillMaxWidth(),
      onClick = {},
    )
  }
}
