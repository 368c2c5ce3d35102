/*
 * Holds shared composable lambdas: a drag handle for the sheet and a BaseSheet rendered with fixed
 * English sample texts.
 */
package co.calrato.hamrahplus.designsystem.components.baseSheet

import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

import co.calrato.hamrahplus.designsystem.theme.AppTheme

internal object `ComposableSingletons$BaseSheetKt` {
  /**
   * The handle is 50 dp wide and uses tertiary3, the same look as the pay sheet's handle.
   */
  internal var `lambda$1519220147`: @Composable() (() -> Unit) =
      {
        BottomSheetDefaults.DragHandle(width = 50.dp, color = AppTheme.palette.tertiary3)
      }

  /**
   * rememberModalBottomSheetState keeps the sheet state across recompositions of this lambda.
   */
  internal var `lambda$524925808`: @Composable() (() -> Unit) =
      {
        BaseSheet(
          sheetState = rememberModalBottomSheetState(),
          description = "This is a description",
          positiveButtonText = "Yes",
          negativeButtonText = "No",
        )
      }
}
