/*
 * Holds a kotlinx-serializable certificate init reply: two wage values, tax, amount, a token and
 * ipgUrl.
 */
package co.calrato.data.model.ca

import kotlinx.serialization.Serializable

@Serializable
data class CertificateInitResponseDto(
    val authenticationWage: Double,
    val signatureWage: Double,
    val tax: Double,
    val amount: Double,
    val token: String,
    val ipgUrl: String
)
