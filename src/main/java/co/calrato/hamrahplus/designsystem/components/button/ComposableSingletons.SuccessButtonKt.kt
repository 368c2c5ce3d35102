/*
 * Holds shared composable lambdas for the success button: one draws a 24 dp icon from a drawable,
 * and one draws a full-width SuccessButton that takes that icon lambda as its icon.
 */
package co.calrato.hamrahplus.designsystem.components.button

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import co.calrato.hamrahplus.ui.resouces.R

// Shared composable lambda instances for the success button.
object `ComposableSingletons$SuccessButtonKt` {

  /**
   * Emits no UI when invoked.
   */
  internal val `lambda$230211121`: @Composable () -> Unit = {}

  /**
   * With no tint argument, Icon uses its default tint, and a null contentDescription gives the
   * icon no spoken label.
   */
  internal val `lambda$_1008238628`: @Composable () -> Unit = {
    Icon(painter = painterResource(R.drawable.is_unchecked), contentDescription =
        null, modifier = Modifier.size(24.dp))
  }

  /**
   * The icon lambda is only read when this lambda runs, so the order in which the two are declared
   * does not matter.
   */
  internal val `lambda$1009885880`: @Composable () -> Unit = {
    SuccessButton(modifier = Modifier.fillMaxWidth(), onClick = {}, text = "تایید شد", icon =
    `lambda$_1008238628`)
  }
}
