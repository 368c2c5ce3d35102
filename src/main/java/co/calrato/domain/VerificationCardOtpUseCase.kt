/*
 * Sends the card OTP request to AuthRepository.requestCardOtp and returns its DataResponse<Unit>
 * unchanged.
 */
package co.calrato.domain

import co.calrato.domain.auth.AuthRepository
import co.calrato.domain.model.auth.forgetpassword.VerificationCardOtpRequest
import javax.inject.Inject

class VerificationCardOtpUseCase @Inject constructor(
    private val authRepository: AuthRepository
) {
    suspend operator fun invoke(request: VerificationCardOtpRequest) =
        authRepository.requestCardOtp(request)
}
