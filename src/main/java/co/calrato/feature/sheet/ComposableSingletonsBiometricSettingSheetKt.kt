/*
 * Holds two composable lambdas as single stored instances, each kept in a private field and read
 * through a public getter with a fixed JVM name. One draws a bottom-sheet drag handle; the other
 * shows the biometric sheet in fingerprint mode.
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
public object `ComposableSingletons$BiometricSettingSheetKt` {
  private
  /**
   * The handle is 50 dp wide and tinted with the palette's tertiary3 colour.
   */
  val dragHandle: @Composable () -> Unit = @Composable {
    BottomSheetDefaults.DragHandle(width = Dp(50.0f),
        color = AppTheme.palette.tertiary3)
  }

  private
  /**
   * Both callbacks are empty, so dismissing or confirming in this instance has no effect.
   */
  val biometricSheet: @Composable () -> Unit = @Composable {
    BiometricBottomSheet(isFingerPrint = true,
        onDismiss = {  }, onConfirm = {  })
  }

  val dragHandleLambda: @Composable () -> Unit
    @JvmName("getLambda\$180383956\$profile_release")
    get() = dragHandle

  val biometricSheetLambda: @Composable () -> Unit
    @JvmName("getLambda\$1493630412\$profile_release")
    get() = biometricSheet
}
