package co.calrato.domain.model.auth.register

// Verification Request
data class VerificationOtpRequest(
    val otpCode: String,
)
