/*
 * Holds one transferred cheque row: amounts and dates stay as raw strings, while status and type
 * are enums.
 */
package co.calrato.domain.model.cheque

data class TransferredChequeResponse(
    val amount: String,
    val depositNumber: String,
    val deviseeBank: String,
    val deviseeBankCode: String,
    val deviseeDepositNumber: String,
    val dueDate: String,
    val number: String,
    val passDate: String,
    val registerDate: String,
    val status: TransferredChequeStatus,
    val type: TransferredChequeType
)
