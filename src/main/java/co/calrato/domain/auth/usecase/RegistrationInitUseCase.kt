/*
 * Starts a registration by packing a national code and mobile number into an InitRegisterRequest
 * and passing it to the repository.
 */
package co.calrato.domain.auth.usecase

import co.calrato.core.domain.model.DataResponse
import co.calrato.domain.auth.RegistrationRepository
import co.calrato.domain.model.auth.register.InitRegisterRequest
import co.calrato.domain.model.auth.register.InitRegisterResponse

import jakarta.inject.Inject

class RegistrationInitUseCase @Inject constructor(
    private val registrationRepository: RegistrationRepository
) {
    /**
     * Called as a plain function through operator invoke; it suspends until the repository
     * answers, returns that DataResponse unchanged and does no check on blank input.
     */
    suspend operator fun invoke(
        nationalCode: String,
        mobileNumber: String
    ): DataResponse<InitRegisterResponse> = registrationRepository.initRegistration(
        InitRegisterRequest(
            nationalCode = nationalCode,
            mobileNumber = mobileNumber
        )
    )
}
