/*
 * Closes the services sheet and passes the chosen item to the screen's callbacks. Only the money
 * transfer, statement and bill payment actions do anything; all others just close the sheet.
 */
package co.calrato.deposits

import androidx.compose.material3.SheetState
import androidx.compose.runtime.State

// Hides the services sheet, then runs the action chosen in it.
internal suspend fun runServiceSheetAction(
    sheetState: SheetState,
    viewModel: CardDepositViewModel,
    item: ServicesSheetItem,
    onTransferMoneyClick: (depositNumber: String) -> Unit,
    onStatementClick: (number: String, isCard: Boolean) -> Unit,
    onBillPaymentClick: () -> Unit,
    uiState: State<CardDepositUiState>,
) {
    // hide suspends while the sheet closes, so the view model's sheet state is cleared only after
    // that.
    sheetState.hide()
    viewModel.hideSheet()

    when (item.actionIdentity) {
        ActionIdentity.MONEY_TRANSFER -> {
            onTransferMoneyClick(uiState.value.currentDepositNumber)
        }

        // BILL opens the statement, and isCard tells it whether the current number belongs to a
        // card or a deposit.
        ActionIdentity.BILL -> {
            onStatementClick(
                uiState.value.currentDepositNumber,
                viewModel.isCard,
            )
        }

        ActionIdentity.BILL_PAYMENT -> onBillPaymentClick()

        else -> {}
    }
}
