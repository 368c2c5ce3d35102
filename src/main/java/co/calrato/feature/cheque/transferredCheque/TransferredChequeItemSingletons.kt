/*
 * Supplies one shared composable lambda that renders a single TransferredChequeItem from a fixed
 * TransferredChequeResponse.
 */
package co.calrato.feature.cheque.transferredCheque

import androidx.compose.runtime.Composable
import co.calrato.domain.model.cheque.TransferredChequeResponse
import co.calrato.domain.model.cheque.TransferredChequeStatus
import co.calrato.domain.model.cheque.TransferredChequeType

internal object TransferredChequeItemSingletons {
    /**
     * The field values, CASH status and CURRENT_CHEQUE type are the same as in the two sheet
     * objects, so the item and both sheets show the same cheque.
     */
    internal val previewItem = @Composable {
        TransferredChequeItem(
            item = TransferredChequeResponse(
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
        )
    }
}
