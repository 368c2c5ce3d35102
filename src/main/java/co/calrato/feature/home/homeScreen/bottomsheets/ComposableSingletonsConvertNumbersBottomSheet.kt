package co.calrato.feature.home.homeScreen.bottomsheets

import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.TextFieldLabelScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import co.calrato.hamrahplus.designsystem.components.text.Regular12
import co.calrato.hamrahplus.designsystem.theme.AppTheme

// Shared composable lambdas used by the convert-numbers bottom sheet
internal object ComposableSingletonsConvertNumbersBottomSheetKt {
    // Drag handle of the bottom sheet
    val `lambda$805675684`: @Composable () -> Unit = {
        BottomSheetDefaults.DragHandle(
            width = 50.dp,
            color = AppTheme.palette.tertiary3
        )
    }

    // Label of the number input field
    val `lambda$-1677652522`: @Composable TextFieldLabelScope.() -> Unit = {
        Regular12(
            text = "\u062d\u0633\u0627\u0628 \u0633\u067e\u0647\u060c \u0634\u0645\u0627\u0631\u0647 \u06a9\u0627\u0631\u062a\u060c \u0634\u0628\u0627 (\u0628\u062f\u0648\u0646 IR)",
            color = AppTheme.palette.tertiary3
        )
    }

    // Preview content of the sheet
    val `lambda$-1323148040`: @Composable () -> Unit = {
        ConvertNumbersSheet(isPreview = true)
    }
}
