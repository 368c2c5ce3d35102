/*
 * Immutable set of transfer details that ConfirmationScreen receives to display.
 */
package co.calrato.moneytransfer.confirmation

import co.calrato.domain.model.bank.Bank
import co.calrato.moneytransfer.sheet.transfermethod.TransferType

/**
 * The amount is a Long, and the card or account numbers stay as strings.
 */
data class ConfirmationInfo(
    val transferType: TransferType,
    val source: String,
    val destination: String,
    val destinationName: String,
    val amount: Long,
    val bank: Bank,
)
