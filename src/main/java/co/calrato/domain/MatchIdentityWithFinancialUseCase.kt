/*
 * Forwards an identity match request to AuthRepository.matchIdentityFinancial and returns a
 * DataResponse whose payload is a Boolean.
 */
package co.calrato.domain

import co.calrato.domain.auth.AuthRepository
import co.calrato.domain.model.auth.forgetpassword.MatchIdentityRequest
import javax.inject.Inject

class MatchIdentityWithFinancialUseCase @Inject constructor(
    private val authRepository: AuthRepository
) {
    suspend operator fun invoke(request: MatchIdentityRequest) = authRepository.matchIdentityFinancial(request)
}
