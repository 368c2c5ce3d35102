/*
 * Holds two composable lambdas as single stored instances, each in a private field read through a
 * public getter with a fixed JVM name: a tinted bottom-sheet drag handle and a ThemeSettingSheet
 * called with no arguments.
 */
package co.calrato.feature.sheet

import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import co.calrato.hamrahplus.designsystem.theme.AppTheme

/**
 * ComposableSingletons class to hold Compose lambda instances
 */
@OptIn(ExperimentalMaterial3Api::class)
public object `ComposableSingletons$ThemeSettingSheetKt` {
  private
  /**
   * The handle is 50 dp wide and tinted with the palette's tertiary3 colour.
   */
  val themeDragHandle: @Composable () -> Unit = @Composable {
    BottomSheetDefaults.DragHandle(width = Dp(50.0f),
        color = AppTheme.palette.tertiary3)
  }

  private
  val themeSettingSheet: @Composable () -> Unit = @Composable {
    ThemeSettingSheet()
  }

  val themeDragHandleLambda: @Composable () -> Unit
    @JvmName("getLambda\$_1034362064\$profile_release")
    get() = themeDragHandle

  val themeSettingSheetLambda: @Composable () -> Unit
    @JvmName("getLambda\$1962894561\$profile_release")
    get() = themeSettingSheet
}
