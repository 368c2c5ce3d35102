/*
 * Keeps one shared composable lambda that draws the close icon for the first PIN changed success
 * dialog.
 */
package co.calrato.deposits.firstPinChange

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import co.calrato.hamrahplus.designsystem.theme.AppTheme

internal object `ComposableSingletons$FirstPinChangedSuccessDialogKt` {

  /**
   * The null content description gives accessibility services no label, and the tint comes from
   * AppTheme.palette.tertiary3.
   */
  internal val `lambda$247769350`: @Composable () -> Unit = {
    Icon(
      imageVector = Icons.Default.Close,
      contentDescription = null,
      tint = AppTheme.palette.tertiary3,
    )
  }
}
