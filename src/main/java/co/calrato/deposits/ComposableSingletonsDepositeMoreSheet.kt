/*
 * Holds one shared composable lambda that draws a bottom sheet drag handle, 50 dp wide in the
 * theme's tertiary3 color.
 */
package co.calrato.deposits

import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import co.calrato.hamrahplus.designsystem.theme.AppTheme

object `ComposableSingletons$DepositeMoreSheetKt` {
    internal val `lambda$1093082048`: @Composable () -> Unit = {
        BottomSheetDefaults.DragHandle(
            width = 50.dp,
            color = AppTheme.palette.tertiary3,
        )
    }
}
