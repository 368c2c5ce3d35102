/*
 * Shows the details of one transferred cheque in a modal bottom sheet, as a spinner while loading
 * or as a scrolling list of label and value rows otherwise. The caller owns all state: it passes
 * the cheque, the visibility and loading flags and the sheet state, and it receives dismissal
 * through a callback. The sheet cannot hide itself. It leaves the screen only when the caller
 * turns off isVisible or passes a null cheque after onDismissed fires. A preview at the end
 * renders the sheet with sample data inside the app theme.
 */
package co.calrato.feature.cheque.transferredCheque

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import co.dalnono.core.utils.toRialFormat
import co.calrato.domain.model.cheque.TransferredChequeResponse
import co.calrato.domain.model.cheque.TransferredChequeType
import co.calrato.domain.model.cheque.TransferredChequeStatus
import co.calrato.hamrahplus.designsystem.components.itemInfo.ItemInfo
import co.calrato.hamrahplus.designsystem.theme.AppTheme
import co.calrato.hamrahplus.designsystem.theme.HamrahPlusTheme

/**
 * Stateless composable that draws only what it is given. Back press, a tap outside the sheet and a
 * swipe down all route to onDismissed, whose default does nothing. With that default, a dismissed
 * sheet is composed again on the next recomposition for as long as isVisible stays true and cheque
 * stays non-null.
 */
@Composable
fun ChequeTransferredDetailSheet(
    modifier: Modifier = Modifier,
    sheetState: SheetState = rememberModalBottomSheetState(),
    isVisible: Boolean = true,
    isLoading: Boolean = false,
    cheque: TransferredChequeResponse?,
    onDismissed: () -> Unit = {}
) {
    // Both conditions must hold, so a caller that shows a loading sheet still has to supply a
    // non-null cheque. With cheque null, or isVisible false, nothing is composed, and any open
    // sheet leaves composition at once.
    if (isVisible && cheque != null) {
        ModalBottomSheet(
            sheetState = sheetState,
            onDismissRequest = { onDismissed() },
            containerColor = AppTheme.palette.background2,
            dragHandle = { BottomSheetDefaults.DragHandle() },
            properties = ModalBottomSheetProperties(
                shouldDismissOnBackPress = true,
                shouldDismissOnClickOutside = true
            ),
            modifier = modifier
        ) {
            // isLoading replaces the whole list with a spinner, so fields from a cheque still
            // being loaded are never shown. The 64 dp of padding around the 24 dp indicator gives
            // the otherwise empty sheet some height.
            if (isLoading) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .padding(64.dp)
                        .size(24.dp),
                    color = AppTheme.palette.primary
                )
            } else {
                // The rows hold the cheque's text fields as they are, except the amount. A
                // null-safety check is needed only on the cheque itself, because Kotlin already
                // confines the smart cast to this block.
                LazyColumn {
                    item {
                        // Separates the drag handle from the first row.
                        HorizontalDivider()
                    }
                    item {
                        // The first row gets 26 dp of top padding, and each later row gets 16 dp.
                        // The two chained padding modifiers add up, so each row is inset by 21 dp
                        // on both sides as well as its top value.
                        ItemInfo(
                            modifier = Modifier
                                .padding(top = 26.dp)
                                .padding(horizontal = 21.dp),
                            key = "شماره سپرده",
                            value = cheque.depositNumber,
                            showSpacer = true
                        )
                    }
                    item {
                        ItemInfo(
                            modifier = Modifier
                                .padding(top = 16.dp)
                                .padding(horizontal = 21.dp),
                            key = "شماره سپرده متعهد",
                            value = cheque.deviseeDepositNumber,
                            showSpacer = true
                        )
                    }
                    item {
                        ItemInfo(
                            modifier = Modifier
                                .padding(top = 16.dp)
                                .padding(horizontal = 21.dp),
                            key = "نام بانک متعهد",
                            value = cheque.deviseeBank,
                            showSpacer = true
                        )
                    }
                    item {
                        ItemInfo(
                            modifier = Modifier
                                .padding(top = 16.dp)
                                .padding(horizontal = 21.dp),
                            key = "شماره سریال چک",
                            value = cheque.number,
                            showSpacer = true
                        )
                    }
                    item {
                        // The amount is the only field passed through toRialFormat before display.
                        // In the preview, the string "15000000" is what goes in.
                        ItemInfo(
                            modifier = Modifier
                                .padding(top = 16.dp)
                                .padding(horizontal = 21.dp),
                            key = "مبلغ",
                            value = cheque.amount.toRialFormat(),
                            showSpacer = true
                        )
                    }
                    item {
                        ItemInfo(
                            modifier = Modifier
                                .padding(top = 16.dp)
                                .padding(horizontal = 21.dp),
                            key = "تاریخ واگذاری",
                            value = cheque.passDate,
                            showSpacer = true
                        )
                    }
                    item {
                        ItemInfo(
                            modifier = Modifier
                                .padding(top = 16.dp)
                                .padding(horizontal = 21.dp),
                            key = "تاریخ صدور",
                            value = cheque.registerDate,
                            showSpacer = true
                        )
                    }
                    item {
                        // The last row turns off its spacer because no row follows it. It adds 32
                        // dp of bottom padding so that its value is not flush with the sheet's
                        // lower edge.
                        ItemInfo(
                            modifier = Modifier
                                .padding(top = 16.dp, bottom = 32.dp)
                                .padding(horizontal = 21.dp),
                            key = "تاریخ وصول",
                            value = cheque.dueDate,
                            showSpacer = false
                        )
                    }
                }
            }
        }
    }
}


@Preview
@Composable
private fun Preview() {
    // Wrapping the sheet in HamrahPlusTheme lets the AppTheme palette colours used for the
    // container and spinner resolve in the preview. The sample cheque fills every constructor
    // field, including the status, type and bank code, which the sheet itself never displays.
    HamrahPlusTheme {
        ChequeTransferredDetailSheet(
            modifier = Modifier,
            sheetState = rememberModalBottomSheetState(),
            isVisible = true,
            isLoading = false,
            cheque = TransferredChequeResponse(
                amount = "15000000",
                depositNumber = "0101234567001",
                deviseeBank = "سپه",
                deviseeBankCode = "015",
                deviseeDepositNumber = "0107654321001",
                dueDate = "1403/06/15",
                number = "123456",
                passDate = "1403/06/20",
                registerDate = "1403/06/15",
                status = TransferredChequeStatus.CASH,
                type = TransferredChequeType.CURRENT_CHEQUE,
            ),
            onDismissed = {}
        )
    }
}
