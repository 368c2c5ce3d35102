/*
 * Keeps two composable icon lambdas as object properties, so callers reuse one instance of each.
 * Both draw a drawable with no content description, tinted with the theme's tertiary3 colour.
 */
package co.calrato

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.ui.resouces.R

internal object ComposableSingletonsDepositItem {
  val `lambda-42595775`: @Composable () -> Unit = {
      Icon(
          painter = painterResource(R.drawable.ic_retry),
          contentDescription = null,
          tint = AppTheme.palette.tertiary3
      )
  }

  /**
   * Unlike the retry icon above, this one is fixed at 18 dp square.
   */
  val `lambda-257352278`: @Composable () -> Unit = {
      Icon(
          painter = painterResource(R.drawable.ic_more),
          contentDescription = null,
          modifier = Modifier.size(18.dp),
          tint = AppTheme.palette.tertiary3
      )
  }
}
