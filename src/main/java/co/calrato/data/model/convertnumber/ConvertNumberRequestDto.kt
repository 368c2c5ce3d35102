/*
 * Wraps one reference number in a class kotlinx.serialization can encode.
 */
package co.calrato.data.model.convertnumber

import kotlinx.serialization.Serializable

@Serializable
data class ConvertNumberRequestDto(
    val refNumber: String
)
