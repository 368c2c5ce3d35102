/*
 * Keeps the drag handle and a preview renderer for ChequeTransferredMoreSheet in one object, so
 * each is a single shared lambda instance. Its handle matches the detail sheet's: 50dp wide in
 * tertiary3.
 */
package co.calrato.feature.cheque.transferredCheque

import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import co.calrato.domain.model.cheque.TransferredChequeResponse
import co.calrato.domain.model.cheque.TransferredChequeStatus
import co.calrato.domain.model.cheque.TransferredChequeType
import co.calrato.hamrahplus.designsystem.theme.AppTheme

internal object ChequeTransferredMoreSheetSingletons {
    val dragHandle = @Composable {
        BottomSheetDefaults.DragHandle(
            width = 50.dp,
            color = AppTheme.palette.tertiary3
        )
    }

    /**
     * LocalContext.current is read inside the composable body, so this lambda works only when it
     * is invoked during composition. The context is then handed to the sheet along with the fixed
     * cheque.
     */
    internal val previewMoreSheet: @Composable () -> Unit = {
        val cheque = TransferredChequeResponse(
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
            )
        ChequeTransferredMoreSheet(
            cheque = cheque,
            context = LocalContext.current
        )
    }
}
