/*
 * Describes one bill in a listing, with its bill type, payment method and payment status. Of its
 * fields, only sourceNumber may be null.
 */
package co.calrato.domain.model.bill

data class BillListResponse(
    val id: Int,
    val payId: String,
    val amount: String,
    val billType: BillType,
    val creationTime: String,
    val paymentMethod: PaymentMethod,
    val paymentStatus: PaymentStatus,
    val referralNumber: String,
    val sourceNumber: String?,
)
