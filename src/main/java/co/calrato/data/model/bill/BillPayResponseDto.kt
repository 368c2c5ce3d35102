/*
 * Carries a bill payment result decoded by kotlinx.serialization; every field may be null.
 */
package co.calrato.data.model.bill

import kotlinx.serialization.Serializable

/**
 * The asDomain mapper turns each null here into "---".
 */
@Serializable
data class BillPayResponseDto(
    val amount: Double?,
    val billId: String?,
    val billType: String?,
    val date: String?,
    val depositNumber: String?,
    val payId: String?,
    val referralNumber: String?
)
