/*
 * Serializable request body carrying numeric state and city codes, an email, and the latin first
 * and last names.
 */
package co.calrato.data.model.ca

import kotlinx.serialization.Serializable

@Serializable
data class InitCsrRequestDto(
    val stateCode: Int,
    val cityCode: Int,
    val email: String,
    val latinFirstName: String,
    val latinLastName: String,
)
