/*
 * Hands a caller-built SubmitDetailRequest straight to the repository's submitDetail and returns
 * its DataResponse unchanged, so any field checks must happen before calling invoke.
 */
package co.calrato.domain.auth.usecase

import co.calrato.core.domain.model.DataResponse
import co.calrato.domain.auth.RegistrationRepository
import co.calrato.domain.model.auth.register.SubmitDetailRequest
import co.calrato.domain.model.auth.register.SubmitDetailResponse

import jakarta.inject.Inject

class SubmitRegisterDetailUseCase @Inject constructor(
    private val registrationRepository: RegistrationRepository
) {
    suspend operator fun invoke(
        request: SubmitDetailRequest
    ): DataResponse<SubmitDetailResponse> = registrationRepository.submitDetail(request)
}
