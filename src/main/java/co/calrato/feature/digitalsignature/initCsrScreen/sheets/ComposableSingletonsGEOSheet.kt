/*
 * Holds one stored composable lambda that draws a Material 3 bottom-sheet drag handle, 50 dp wide,
 * tinted with the theme palette's tertiary3 color.
 */
package co.calrato.feature.digitalsignature.initCsrScreen.sheets

import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

import co.calrato.hamrahplus.designsystem.theme.AppTheme

object ComposableSingletonsGEOSheet {
  val `lambda-1`: @Composable () -> Unit = @Composable {
    BottomSheetDefaults.DragHandle(
      width = 50.dp,
      color = AppTheme.palette.tertiary3
    )
  }
}
