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
    /**
     * This matches the detail sheet's handle (50 dp wide, tertiary3); change both together to keep
     * the two sheets alike.
     */
    val dragHandle = @Composable {
        BottomSheetDefaults.DragHandle(
            width = 50.dp,
            color = AppTheme.palette.tertiary3
        )
    }

    /**
     * LocalContext.current can only be read during composition, so it is taken when the preview
     * composes rather than stored in the object.
     */
    internal val previewMoreSheet: @Composable () -> Unit = {
        val cheque = TransferredChequeResponse(
            amount = "2500000",
            chequeSerialNumber = "1234567890123",
            destinationBankName = "بانک ملی ایران",
            destinationBankCode = "017",
            destinationSheba = "9876543210987",
            dueDate = "1403/10/15",
            referenceNumber = "458963",
            receivedDate = "1403/10/16",
            sendDate = "1403/09/20",
            status = TransferredChequeStatus.IN_WAY,
            type = TransferredChequeType.CURRENT_CHEQUE
        )
        ChequeTransferredMoreSheet(
            selectedChequeItem = cheque,
            isDarkMode = true,
            context = LocalContext.current
        )
    }
}
