/*
 * Holds shared composable lambdas: an empty one, and one that draws a full-width
 * PrimaryStrokeButton with a fixed label.
 */
package co.calrato.hamrahplus.designsystem.components.button

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Shared composable lambda instances for the primary stroke button.
object `ComposableSingletons$PrimaryStrokeButtonKt` {

  /**
   * Emits no UI when invoked.
   */
  internal val `lambda$_523162383`: @Composable () -> Unit = {}

  /**
   * Only modifier, onClick and text are passed.
   */
  internal val `lambda$1400241322`: @Composable () -> Unit = {
    PrimaryStrokeButton(modifier = Modifier.fillMaxWidth(), onClick = {}, text = "ورود")
  }
}
