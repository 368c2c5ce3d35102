/*
 * Passes the entered otp string to AuthRepository.verifyLoginOtp, and the caller gets back a
 * DataResponse<Unit>.
 */
package co.calrato.domain

import co.calrato.domain.auth.AuthRepository
import javax.inject.Inject

/**
 * Verifies the login otp.
 */
class VerifyLoginOtpUseCase @Inject constructor(private val authRepository: AuthRepository) {
    suspend operator fun invoke(otp: String) = authRepository.verifyLoginOtp(otp)
}
