/*
 * Passes a reset password request straight to AuthRepository.resetPassword and returns the
 * resulting DataResponse<Unit>.
 */
package co.calrato.domain

import co.calrato.domain.auth.AuthRepository
import co.calrato.domain.model.auth.forgetpassword.ResetPasswordRequest
import javax.inject.Inject

class ResetPasswordUseCase @Inject constructor(
    private val authRepository: AuthRepository
) {
    suspend operator fun invoke(request: ResetPasswordRequest) =
        authRepository.resetPassword(request)
}
