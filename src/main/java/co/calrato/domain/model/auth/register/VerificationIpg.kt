package co.calrato.domain.model.auth.register

/**
 * Groups a payment flag, three Double amounts and a URL string.
 */
data class VerificationIpg(
    val hasPayment: Boolean,
    val amount: Double,
    val wage: Double,
    val tax: Double,
    val url: String
)
