/*
 * Takes no input, calls AuthRepository.resendLoginOtp and returns its DataResponse<Unit> as is.
 */
package co.calrato.domain

import co.calrato.domain.auth.AuthRepository
import javax.inject.Inject

/**
 * Resends the login otp.
 */
class ResendLoginOtpUseCase @Inject constructor(private val authRepository: AuthRepository) {
    suspend operator fun invoke() = authRepository.resendLoginOtp()
}
