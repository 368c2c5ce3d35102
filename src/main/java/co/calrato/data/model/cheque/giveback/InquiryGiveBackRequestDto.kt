/*
 * Carries only the sayadId field, in a form kotlinx.serialization can encode and decode.
 */
package co.calrato.data.model.cheque.giveback

import kotlinx.serialization.Serializable

@Serializable
data class InquiryGiveBackRequestDto(val sayadId: String)
