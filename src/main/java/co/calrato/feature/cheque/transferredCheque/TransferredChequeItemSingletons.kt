package co.calrato.feature.cheque.transferredCheque

import androidx.compose.runtime.Composable
import co.calrato.domain.model.cheque.TransferredChequeResponse
import co.calrato.domain.model.cheque.TransferredChequeStatus
import co.calrato.domain.model.cheque.TransferredChequeType

internal object TransferredChequeItemSingletons {
    /**
     * The sample amount and dates are plain strings. This preview only covers an IN_WAY current
     * cheque, so other statuses and types need their own sample.
     */
    internal val previewItem = @Composable {
        TransferredChequeItem(
            cheque = TransferredChequeResponse(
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
        )
    }
}
