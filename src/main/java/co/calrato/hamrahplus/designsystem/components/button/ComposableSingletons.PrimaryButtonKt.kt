package co.calrato.hamrahplus.designsystem.components.button

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import co.calrato.hamrahplus.ui.resouces.R

// Shared composable lambda instances for the primary button.
object `ComposableSingletons$PrimaryButtonKt` {

  internal val `lambda$_509065593`: @Composable () -> Unit = {}

  /**
   * Fixed at 24 dp with no contentDescription, so the icon stays decorative next to the button
   * text.
   */
  internal val `lambda$_272907396`: @Composable () -> Unit = {
    Icon(painter = painterResource(R.drawable.ic_add), contentDescription =
        null, modifier = Modifier.size(24.dp))
  }

  /**
   * Passes the icon instance above as icon instead of building the icon inline.
   */
  internal val `lambda$1285608762`: @Composable () -> Unit = {
    PrimaryButton(modifier = Modifier.fillMaxWidth(), onClick = {}, text = "ورود", icon =
    `lambda$_272907396`)
  }
}
