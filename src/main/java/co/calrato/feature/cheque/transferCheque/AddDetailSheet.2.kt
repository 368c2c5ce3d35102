package co.calrato.feature.cheque.transferCheque

import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import co.calrato.hamrahplus.designsystem.theme.AppTheme

/**
 * Drag handle widened to 50 dp and tinted with the theme's tertiary3 colour.
 */
@Composable
fun AddDetailSheetDragHandle() = BottomSheetDefaults.DragHandle(
    width = 50.dp,
    color = AppTheme.palette.tertiary3
)
