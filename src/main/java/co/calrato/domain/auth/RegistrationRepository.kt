/*
 * Declares the suspending registration steps: starting registration, submitting details, uploading
 * an image or a video file and verifying an OTP. Each step returns a DataResponse.
 */
package co.calrato.domain.auth

import co.calrato.core.domain.model.DataResponse
import co.calrato.domain.model.auth.register.InitRegisterRequest
import co.calrato.domain.model.auth.register.InitRegisterResponse
import co.calrato.domain.model.auth.register.SubmitDetailRequest
import co.calrato.domain.model.auth.register.SubmitDetailResponse
import co.calrato.domain.model.auth.register.VerificationOtpRequest
import co.calrato.domain.model.auth.register.VerificationOtpResponse
import java.io.File

interface RegistrationRepository {
    suspend fun initRegistration(request: InitRegisterRequest): DataResponse<InitRegisterResponse>
    suspend fun submitDetail(request: SubmitDetailRequest): DataResponse<SubmitDetailResponse>
    /**
     * Both uploads take a java.io.File and return the same SubmitDetailResponse type as
     * submitDetail.
     */
    suspend fun uploadImage(file: File): DataResponse<SubmitDetailResponse>
    suspend fun uploadVideo(file: File): DataResponse<SubmitDetailResponse>
    suspend fun verifyOtp(request: VerificationOtpRequest): DataResponse<VerificationOtpResponse>
}
