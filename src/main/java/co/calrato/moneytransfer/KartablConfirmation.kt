/*
 * Holds a transfer confirmation's amount and endpoints as a serializable value with preset
 * defaults.
 */
package co.calrato.moneytransfer

import co.calrato.domain.model.bank.Bank
import kotlinx.serialization.Serializable

/**
 * When decoding, missing destinationName or bank fields take the declared defaults.
 */
@Serializable
data class KartablConfirmation(
    val amount: Long,
    val source: String,
    val destination: String,
    val destinationName: String = "ثبت کارپوشه",
    val bank: Bank = Bank.SEPAH,
)
