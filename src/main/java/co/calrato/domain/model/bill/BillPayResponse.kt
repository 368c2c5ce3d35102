/*
 * Bill payment result, with every field kept as a string, including amount and date.
 */
package co.calrato.domain.model.bill

data class BillPayResponse(
    val amount: String,
    val billId: String,
    val billType: String,
    val date: String,
    val depositNumber: String,
    val payId: String,
    val referralNumber: String,
)
