/*
 * Forwards an image file to the repository's uploadImage and returns its DataResponse unchanged;
 * this use case does not check the file's existence or size.
 */
package co.calrato.domain.auth.usecase

import co.calrato.core.domain.model.DataResponse
import co.calrato.domain.auth.RegistrationRepository
import co.calrato.domain.model.auth.register.SubmitDetailResponse

import jakarta.inject.Inject

import java.io.File

class RegistrationUploadImageUseCase @Inject constructor(
    private val registrationRepository: RegistrationRepository
) {
    suspend operator fun invoke(
        file: File
    ): DataResponse<SubmitDetailResponse> = registrationRepository.uploadImage(file)
}
