/*
 * Signs the user out through the auth repository and returns its Boolean result.
 */
package co.calrato.domain.profile.usecase

import co.calrato.domain.auth.AuthRepository
import javax.inject.Inject

class LogoutUseCase @Inject constructor(private val authRepository: AuthRepository) {
    suspend operator fun invoke(): Boolean {
        return authRepository.logout()
    }
}
