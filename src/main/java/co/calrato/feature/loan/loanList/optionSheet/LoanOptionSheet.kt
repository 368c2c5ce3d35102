/*
 * Shows the loan options menu as a modal bottom sheet, only while the caller's isVisible flag is
 * true. The sheet lists four fixed MoreSheetMenuItem entries through ItemMoreSheet. Every item
 * click goes straight to onClickAction, and every dismiss request goes to onDismissed. Visibility
 * is owned by the caller: the sheet neither hides itself after a click nor changes isVisible on
 * dismissal.
 */
package co.calrato.feature.loan.loanList.optionSheet

import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import co.calrato.hamrahplus.designsystem.components.baseSheet.moreBottomSheet.ItemMoreSheet
import co.calrato.hamrahplus.designsystem.components.baseSheet.moreBottomSheet.MoreBottomSheetMenuAction
import co.calrato.hamrahplus.designsystem.components.baseSheet.moreBottomSheet.MoreSheetMenuItem
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.ui.resouces.R

/**
 * The default sheetState is remembered in this composition, so callers that want to animate the
 * sheet closed before flipping isVisible must pass their own state.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LoanOptionSheet(
    modifier: Modifier = Modifier,
    sheetState: SheetState = rememberModalBottomSheetState(),
    isVisible: Boolean = true,
    onDismissed: () -> Unit = {},
    onClickAction: (action: MoreBottomSheetMenuAction) -> Unit = {},
) {
    // When false, nothing is composed. A dismiss only takes effect once the caller sets this to
    // false in response to onDismissed.
    if (isVisible) {
        // Uses the background2 container color and the same 50 dp tertiary3 drag handle as the
        // other loan sheets.
        ModalBottomSheet(
            modifier = modifier,
            onDismissRequest = { onDismissed() },
            sheetState = sheetState,
            containerColor = AppTheme.palette.background2,
            properties = ModalBottomSheetProperties(true, true),
            dragHandle = { BottomSheetDefaults.DragHandle(width = 50.dp, color = AppTheme.palette.tertiary3) },
        ) {
            // Items show in the order SHARE, HISTORY, DETAILS, PAY. The selected
            // MoreBottomSheetMenuAction is passed unchanged to onClickAction.
            ItemMoreSheet(
                items =
                    listOf(
                        MoreSheetMenuItem(
                            action = MoreBottomSheetMenuAction.SHARE,
                            title = "اشتراک\u200cگذاری شماره تسهیلات",
                            icon = R.drawable.ic_copy,
                        ),
                        MoreSheetMenuItem(
                            action = MoreBottomSheetMenuAction.HISTORY,
                            title = "تاریخچه اقساط",
                            icon = R.drawable.ic_history,
                        ),
                        MoreSheetMenuItem(
                            action = MoreBottomSheetMenuAction.DETAILS,
                            title = "جزئیات تسهیلات",
                            icon = R.drawable.ic_more_solid,
                        ),
                        MoreSheetMenuItem(
                            action = MoreBottomSheetMenuAction.PAY,
                            title = "پرداخت خودکار",
                            icon = R.drawable.ic_pay_loan,
                            false,
                        ),
                    ),
                onItemClick = onClickAction,
            )
        }
    }
}
