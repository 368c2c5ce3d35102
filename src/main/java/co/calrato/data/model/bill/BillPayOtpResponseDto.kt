/*
 * Serializable response body holding only a done flag.
 */
package co.calrato.data.model.bill

import kotlinx.serialization.Serializable

@Serializable
data class BillPayOtpResponseDto(
    val done: Boolean
)
