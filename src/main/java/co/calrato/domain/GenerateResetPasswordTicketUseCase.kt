/*
 * Use case that asks the auth repository for a reset-password ticket, passing only the national
 * code from the request.
 */
package co.calrato.domain

import co.calrato.domain.auth.AuthRepository
import co.calrato.domain.model.auth.forgetpassword.ResetPasswordTicketRequest
import javax.inject.Inject

class GenerateResetPasswordTicketUseCase @Inject constructor(
    private val authRepository: AuthRepository
) {
    suspend operator fun invoke(request: ResetPasswordTicketRequest) =
        authRepository.generateResetPasswordTicket(request.nationalCode)
}
