/*
 * Serializable bill-info payload whose fields are all nullable, so explicit JSON nulls decode and
 * asDomain later supplies defaults.
 */
package co.calrato.data.model.bill

import kotlinx.serialization.Serializable

@Serializable
data class BillInfoResponseDto(
    val amount: String?,
    val paid: Boolean?,
    val payDate: String?,
    val referenceNumber: String?,
    val title: String?,
    val type: String?,
    val billId: String?,
    val payId: String?,
)
