/*
 * Holds one statement row; only statementId and isDeposit are required, text fields default to
 * "---" and numbers to zero.
 */
package co.calrato.hamrahplus.designsystem.components.statement

data class RecentTransactionModel(
    val statementId: String,
    val isDeposit: Boolean,
    val amount: String = "---",
    val date: String = "---",
    val balance: Double = 0.0,
    val serial: Long = 0L,
    val reference: String = "---",
    val description: String = "---",
    val payId: String = "---"
)
