/*
 * Keeps three composable lambdas as single shared values: a close icon from ic_close tinted
 * tertiary3, a full-width BlockCardDialog, and a wrapper that places that dialog inside
 * HamrahPlusTheme. In the dialog's modifier, clip comes before background so the background2 fill
 * takes the 40dp rounded shape, and padding comes last so the 22dp inset sits inside the filled
 * area.
 */
package co.calrato.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme
import co.calrato.hamrahplus.ui.resouces.R

object `ComposableSingletons$BlockCardDialogKt` {

  // Close icon tinted with the tertiary palette color
  internal val `lambda$-1045814457`: @Composable () -> Unit = {
    Icon(
      painter = painterResource(R.drawable.ic_close),
      contentDescription = null,
      tint = AppTheme.palette.tertiary3
    )
  }

  // Block card dialog with its default preview styling
  internal val `lambda$-77362032`: @Composable () -> Unit = {
    BlockCardDialog(
      modifier = Modifier
        .fillMaxWidth()
        .clip(RoundedCornerShape(40.dp))
        .background(color = AppTheme.palette.background2)
        .padding(22.dp)
    )
  }

  /**
   * Passes the dialog lambda itself as the theme's content rather than calling it here.
   */
  internal val `lambda$610250227`: @Composable () -> Unit = {
    HamrahPlusTheme(content = `ComposableSingletons$BlockCardDialogKt`.`lambda$-77362032`)
  }
}
