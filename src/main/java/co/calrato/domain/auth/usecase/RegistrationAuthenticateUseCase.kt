/*
 * Holds an injected RegistrationRepository in a class with no body, so it exposes no callable
 * operation.
 */
package co.calrato.domain.auth.usecase

import co.calrato.domain.auth.RegistrationRepository

import jakarta.inject.Inject

class RegistrationAuthenticateUseCase @Inject constructor(
    private val registrationRepository: RegistrationRepository
)
