/*
 * Serializable number-conversion reply in which every field is nullable, so JSON nulls decode
 * without failing.
 */
package co.calrato.data.model.convertnumber

import kotlinx.serialization.Serializable

@Serializable
data class ConvertNumberResponseDto(
    val depositNumber: String?,
    val cardNumber: String?,
    val ibanNumber: String?,
    val owners: String?,
    val accountType: String?,
    val bank: String?
)
