package co.calrato.domain.model.auth.register

// Verification Response
data class VerificationOtpResponse (
    val definedUsername : String,
    val isVerified: Boolean,
    val ipg: VerificationIpg?
)
