/*
 * Confirmation screen state, an immutable value that is copied to change.
 */
package co.calrato.moneytransfer.confirmation

import co.calrato.domain.model.bank.Bank
import co.calrato.moneytransfer.TransactionReasonModel
import co.calrato.moneytransfer.sheet.transfermethod.TransferType

/**
 * Only receiverBank has no default and must be passed. The rest start as a direct transfer of zero
 * between empty source and destination, with no reason chosen.
 */
data class ConfirmationUiState(
    val transferType: TransferType = TransferType.DIRECT,
    val amount: Long = 0,
    val source: String = "",
    val destination: String = "",
    val selectedTransactionReason: TransactionReasonModel? = null,
    val receiverBank: Bank,
)
