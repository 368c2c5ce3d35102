/*
 * Holds one bill's looked-up details. Amount and payDate are plain strings, and type may be null.
 */
package co.calrato.domain.model.bill

data class BillInfoResponse(
    val amount: String,
    val paid: Boolean,
    val payDate: String,
    val referenceNumber: String,
    val title: String,
    val type: BillType?,
    val billId: String,
    val payId: String
)
