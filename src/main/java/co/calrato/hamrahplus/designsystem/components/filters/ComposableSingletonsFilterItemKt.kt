/*
 * Holds two composable lambdas for filter items. The first draws a close icon that is 12 dp square
 * and tinted with the theme's tertiary4 palette color. The second draws a FilterItem with a fixed
 * date label and an empty trailing lambda. Each lambda is created once under its own integer key
 * and read through an internal getter with a fixed JVM name.
 */
package co.calrato.hamrahplus.designsystem.components.filters

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.ui.resouces.R

// Composable content for FilterItem, held as keyed singleton composable lambdas.
internal object `ComposableSingletons$FilterItemKt` {
  @Suppress("UNCHECKED_CAST")
  private var lambda_1672946814: @Composable () -> Unit =
      composableLambdaInstance(1672946814, false, @Composable {
        // With contentDescription set to null, accessibility services get no label for this icon.
        Icon(
          painter = painterResource(id = R.drawable.ic_close) , contentDescription = null,
          modifier = Modifier.size(12.dp),
          tint = AppTheme.palette.tertiary4
        )
      }) as @Composable () -> Unit

  @Suppress("UNCHECKED_CAST")
  private var lambda_41198236: @Composable () -> Unit =
      composableLambdaInstance(-41198236, false, @Composable { FilterItem("تا تاریخ 8/10/98") {  } }) as @Composable () -> Unit

  internal val `lambda$1672946814`: @Composable () -> Unit
    @JvmName("getLambda\$1672946814\$designsystem_release")
    get() = lambda_1672946814

  internal val `lambda$_41198236`: @Composable () -> Unit
    @JvmName("getLambda\$_41198236\$designsystem_release")
    get() = lambda_41198236
}
