/*
 * Serializable address lookup result that carries address, province, township and locality as
 * plain strings.
 */
package co.calrato.promissory.model

import kotlinx.serialization.Serializable

@Serializable
data class FindAddressResponseDto(
    val address: String,
    val province: String,
    val township: String,
    val locality: String
)
