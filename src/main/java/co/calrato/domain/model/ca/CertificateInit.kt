/*
 * Three fee figures and a total as Double values, along with a token and a URL string.
 */
package co.calrato.domain.model.ca

data class CertificateInit(
    val authenticationWage: Double,
    val signatureWage: Double,
    val tax: Double,
    val amount: Double,
    val token: String,
    val ipgUrl: String,
)
