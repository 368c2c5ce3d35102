/*
 * Builds the domain BillListResponse from a paged bill DTO, turning the bill type, payment method
 * and payment status strings into enums.
 */
package co.calrato.data.model.bill

import co.calrato.domain.model.bill.BillListResponse
import co.calrato.domain.model.bill.PaymentMethod
import co.calrato.domain.model.bill.PaymentStatus
import co.calrato.domain.model.bill.toBillType

fun BillPagingItemResponseDto.toDomain() = BillListResponse(
    id,
    payId,
    amount,
    billType.toBillType(),
    creationTime,
    paymentMethod.toPaymentMethod(),
    paymentStatus.toPaymentStatus(),
    referralNumber,
    sourceNumber
)

fun String.toPaymentMethod(): PaymentMethod {
    // Matching ignores case, so "deposit" gives DEPOSIT; any other text, empty included, gives
    // UNKNOWN.
    return when (this.uppercase()) {
        "CARD" -> PaymentMethod.CARD
        "DEPOSIT" -> PaymentMethod.DEPOSIT
        else -> PaymentMethod.UNKNOWN
    }
}

fun String.toPaymentStatus(): PaymentStatus {
    // Only "PAID", in any case, maps to PAID; everything else is UNKNOWN.
    return when (this.uppercase()) {
        "PAID" -> PaymentStatus.PAID
        else -> PaymentStatus.UNKNOWN
    }
}
