/*
 * Defines the serializable bill model used by the bill feature, and converts a domain
 * BillInfoResponse into it by copying every field unchanged except the type, which is translated
 * into BillTypeWithResource.
 */
package co.calrato.feature.bill.model

import co.calrato.domain.model.bill.BillInfoResponse
import co.calrato.domain.model.bill.BillType
import kotlinx.serialization.Serializable

/**
 * Marked serializable so a bill can be encoded with kotlinx.serialization; type is nullable even
 * though the mapper below always fills it in.
 */
@Serializable
data class BillInfo(
    val amount: String,
    val paid: Boolean,
    val payDate: String,
    val referenceNumber: String,
    val title: String,
    val type: BillTypeWithResource?,
    val billId: String,
    val payId: String
)

fun BillInfoResponse.toBillInfo(): BillInfo {
    return BillInfo(
        amount = amount,
        paid = paid,
        payDate = payDate,
        referenceNumber = referenceNumber,
        title = title,
        type = when (type) {
            // Each listed domain type maps to the constant of the same name, and any other value
            // falls to UNKNOWN.
            BillType.MOBILE_PHONE -> BillTypeWithResource.MOBILE_PHONE
            BillType.IMMOBILE_PHONE -> BillTypeWithResource.IMMOBILE_PHONE
            BillType.ELECTRICITY -> BillTypeWithResource.ELECTRICITY
            BillType.WATER -> BillTypeWithResource.WATER
            BillType.GAS -> BillTypeWithResource.GAS
            BillType.TAX -> BillTypeWithResource.TAX
            BillType.MUNICIPALITY_DUE -> BillTypeWithResource.MUNICIPALITY_DUE
            BillType.MUNICIPALITY_7 -> BillTypeWithResource.MUNICIPALITY_7
            BillType.CUSTOM -> BillTypeWithResource.CUSTOM
            else -> BillTypeWithResource.UNKNOWN
        },
        billId = billId,
        payId = payId
    )
}
