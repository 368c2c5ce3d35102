/*
 * Forwards a card login request unchanged to AuthRepository.loginByCard and returns its
 * DataResponse<Unit>.
 */
package co.calrato.domain

import co.calrato.domain.auth.AuthRepository
import co.calrato.domain.model.auth.forgetpassword.LoginByCardRequest
import javax.inject.Inject

class LoginByCardUseCase @Inject constructor(
    private val authRepository: AuthRepository
) {
    suspend operator fun invoke(request: LoginByCardRequest) = authRepository.loginByCard(request)
}
