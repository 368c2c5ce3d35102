/*
 * Keeps two reusable composable lambdas for the contact list option sheet. One is a drag handle 50
 * dp wide in the theme's tertiary3 color, and the other renders ContactListOptionSheet with
 * isVisible set to true. Each is wrapped by composableLambdaInstance under its own integer key and
 * exposed through a getter whose JVM name is pinned.
 */
package co.calrato.feature.contact.contactList.optionSheet

import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.unit.dp

import co.calrato.hamrahplus.designsystem.theme.AppTheme

internal object ComposableSingletonsContactListOptionSheetKt {
  private var lambda_496416707: @Composable () -> Unit = composableLambdaInstance(-496416707,
      false, @Composable {
    BottomSheetDefaults.DragHandle(width = 50.dp, color = AppTheme.palette.tertiary3)
  }) as @Composable () -> Unit

  /**
   * Sets isVisible to true, and every other argument of ContactListOptionSheet keeps its default.
   */
  private var lambda_2003136098: @Composable () -> Unit =
      composableLambdaInstance(2003136098, false, @Composable {
        ContactListOptionSheet(isVisible = true)
      }) as @Composable () -> Unit

  val lambda: @Composable () -> Unit
    @JvmName("getLambda\$_496416707\$contact_release")
    get() = lambda_496416707

  val lambda_1: @Composable () -> Unit
    @JvmName("getLambda\$2003136098\$contact_release")
    get() = lambda_2003136098
}
