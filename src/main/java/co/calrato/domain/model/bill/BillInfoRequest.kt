/*
 * Pairs a bill id with a pay id to ask for one bill's details.
 */
package co.calrato.domain.model.bill

data class BillInfoRequest(
    val billId: String,
    val payId: String
)
