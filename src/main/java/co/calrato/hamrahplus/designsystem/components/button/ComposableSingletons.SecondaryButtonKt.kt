package co.calrato.hamrahplus.designsystem.components.button

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import co.calrato.hamrahplus.ui.resouces.R

// Shared composable lambda instances for the secondary button.
object `ComposableSingletons$SecondaryButtonKt` {

  internal val `lambda$507020633`: @Composable () -> Unit = {}

  /**
   * Same 24 dp decorative add icon as the primary button, but a separate instance owned by this
   * file.
   */
  internal val `lambda$59360171`: @Composable () -> Unit = {
    Icon(painter = painterResource(R.drawable.ic_add), contentDescription =
        null, modifier = Modifier.size(24.dp))
  }

  /**
   * Uses the icon instance above as icon, with the same label as the primary example.
   */
  internal val `lambda$_2067291178`: @Composable () -> Unit = {
    SecondaryButton(modifier = Modifier.fillMaxWidth(), onClick = {}, text = "ورود", icon =
    `lambda$59360171`)
  }
}
