package co.calrato.domain.model.auth.register

/**
 * The registration token the server gives for a national code and mobile number.
 */
data class InitRegisterResponse(
    val token: String
)
