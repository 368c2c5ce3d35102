/*
 * Holds one statement row for callers; fields a source leaves out keep their defaults: zero
 * balance and serial, "---" texts and null payId.
 */
package co.calrato.deposits.usecase.history

data class DepositTransactionModel(
    val id: String,
    val amount: Double,
    val isDeposit: Boolean,
    val date: String,
    val balance: Double = 0.0,
    val serial: Long = 0,
    val reference: String = "---",
    val description: String = "---",
    val payId: String? = null
)
