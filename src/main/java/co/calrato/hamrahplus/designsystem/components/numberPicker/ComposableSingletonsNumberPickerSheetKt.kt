/*
 * Holds shared composable lambdas for the number picker sheet: one opens NumberPickerSheet, one
 * emits nothing, and one draws a themed drag handle.
 */
package co.calrato.hamrahplus.designsystem.components.numberPicker

import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import co.calrato.hamrahplus.designsystem.theme.AppTheme

@OptIn(ExperimentalMaterial3Api::class)
internal object ComposableSingletonsNumberPickerSheetKt {
    /**
     * Always opens with isVisible set to true and a freshly remembered sheet state.
     */
    internal val lambda791607447: @Composable () -> Unit = {
        NumberPickerSheet(
            sheetState = rememberModalBottomSheetState(),
            isVisible = true
        )
    }

    /**
     * An empty content slot, so calling it adds no UI.
     */
    internal val lambda1548494787: @Composable () -> Unit = { }

    /**
     * Sets the drag handle width to 50 dp and colors it with the palette's tertiary3 color.
     */
    internal val lambda1116005054: @Composable () -> Unit = {
        BottomSheetDefaults.DragHandle(
            width = 50.dp,
            color = AppTheme.palette.tertiary3
        )
    }
}
