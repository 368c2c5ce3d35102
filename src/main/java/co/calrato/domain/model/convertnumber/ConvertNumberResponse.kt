/*
 * Groups the converted numbers, owners, bank and classified account type together.
 */
package co.calrato.domain.model.convertnumber

data class ConvertNumberResponse(
    val depositNumber: String,
    val cardNumber: String,
    val ibanNumber: String,
    val owners: String,
    val accountType: AccountType,
    val bank:String
)
