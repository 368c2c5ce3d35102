/*
 * Keeps one composable lambda as a singleton: a 50 dp drag handle in the tertiary3 color, the same
 * handle the loan detail sheet uses.
 */
package co.calrato.feature.loan.loanList.optionSheet

import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

import co.calrato.hamrahplus.designsystem.theme.AppTheme

@Suppress("ktlint:standard:function-naming")
internal object ComposableSingletonsLoanOptionSheetKt {
    internal val `lambda$_1143884119`: @Composable () -> Unit = {
        BottomSheetDefaults.DragHandle(
            width = 50.dp,
            color = AppTheme.palette.tertiary3,
        )
    }
}
