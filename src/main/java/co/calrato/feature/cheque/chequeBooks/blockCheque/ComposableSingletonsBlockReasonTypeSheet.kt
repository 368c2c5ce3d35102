/*
 * Holds two reusable composable lambdas: one renders the block reason-type sheet, the other a drag
 * handle for a bottom sheet.
 */
package co.calrato.feature.cheque.chequeBooks.blockCheque

import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

import co.calrato.hamrahplus.designsystem.theme.AppTheme

internal val blockReasonTypeSheetLambda = @Composable {
    BlockReasonTypeSheet()
}

/**
 * Draws the default Material 3 handle, widened to 50 dp and tinted with the theme's tertiary3
 * color.
 */
internal val blockReasonTypeSheetDragHandleLambda = @Composable {
    BottomSheetDefaults.DragHandle(
        width = 50.dp,
        color = AppTheme.palette.tertiary3,
    )
}
