/*
 * Turns each registration step's domain request into a DTO, sends it through AuthApi inside
 * safeApiCall, and maps a successful DTO back to a domain response, while an error response is
 * passed on unchanged. Two steps also write shared singletons on success: initRegistration stores
 * the token in TokenManager, and verifyOtp stores the payment url in TempIpgUrl. submitDetail and
 * the two upload methods map their replies to the same SubmitDetailResponse shape.
 */
package co.calrato.data.auth

import co.calrato.core.domain.TempIpgUrl
import co.calrato.core.domain.model.DataResponse
import co.calrato.core.network.TokenManager
import co.calrato.core.network.error.handleSafeApiCallError
import co.calrato.data.model.auth.register.InitRegisterRequestDto
import co.calrato.data.model.auth.register.InitRegisterResponseDto
import co.calrato.data.model.auth.register.SubmitDetailRequestDto
import co.calrato.data.model.auth.register.SubmitDetailResponseDto
import co.calrato.data.model.auth.register.VerificationRequestDto
import co.calrato.data.model.auth.register.VerificationResponseDto
import co.calrato.domain.auth.RegistrationRepository
import co.calrato.domain.model.auth.register.InitRegisterRequest
import co.calrato.domain.model.auth.register.InitRegisterResponse
import co.calrato.domain.model.auth.register.SubmitDetailRequest
import co.calrato.domain.model.auth.register.SubmitDetailResponse
import co.calrato.domain.model.auth.register.VerificationIpg
import co.calrato.domain.model.auth.register.VerificationOtpRequest
import co.calrato.domain.model.auth.register.VerificationOtpResponse
import java.io.File
import java.net.ConnectException
import java.net.SocketTimeoutException
import javax.inject.Inject
import kotlinx.coroutines.delay
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class RegistrationRepoImpl @Inject constructor(
    private val api: AuthApi
) : RegistrationRepository {

    /**
     * Runs [apiCall] up to [maxRetries] times. Connection failures are retried with a growing
     * delay; a timeout is not, as every step sends a change that the server may already have
     * made. Any other error, or a failure on the last attempt, is turned into an error response.
     */
    private suspend inline fun <T> safeApiCall(
        maxRetries: Int = 3,
        apiCall: suspend () -> T
    ): DataResponse<T> {
        // With the default of 3, a ConnectException on attempts 0 and 1 waits 1000 ms and then
        // 2000 ms, and a failure on attempt 2 returns an error, so a failing call makes three
        // tries in about 3 s.
        repeat(maxRetries) { attempt ->
            try {
                // The return from inside repeat's lambda leaves safeApiCall itself, which works
                // because both repeat and this function are inline.
                return DataResponse.Success(apiCall())
            } catch (e: Exception) {
                val isRetryable = e is ConnectException
                val isLastAttempt = attempt == maxRetries - 1
                if (!isRetryable || isLastAttempt) {
                    return handleSafeApiCallError(e)
                }
                // The wait grows linearly with the attempt number and does not double.
                delay((attempt + 1) * 1000L)
            }
        }
        // This line runs only when maxRetries is zero or less, because with any positive count the
        // last attempt either succeeds or returns an error inside the loop.
        return handleSafeApiCallError(SocketTimeoutException())
    }

    override suspend fun initRegistration(
        request: InitRegisterRequest
    ): DataResponse<InitRegisterResponse> {
        return when (val response = safeApiCall {
            api.initRegistration(
                InitRegisterRequestDto(
                    nationalCode = request.nationalCode,
                    mobileNumber = request.mobileNumber
                )
            )
        }) {
            is DataResponse.Success -> {
                val dto = response.data
                // This is written before the domain response is built and only on success, so a
                // failed call leaves any earlier token in TokenManager in place.
                TokenManager.registrationToken = dto.token
                DataResponse.Success(
                    InitRegisterResponse(
                        token = dto.token

                    )
                )
            }

            is DataResponse.Error -> response
        }
    }

    override suspend fun verifyOtp(
        request: VerificationOtpRequest
    ): DataResponse<VerificationOtpResponse> {
        return when (val response = safeApiCall {
            api.registrationVerifyOtp(
                VerificationRequestDto(
                    otp = request.otpCode
                )
            )
        }) {
            is DataResponse.Success -> {
                val dto = response.data
                // This stores the raw server value, so TempIpgUrl.url may be null here even though
                // the mapped url below falls back to "".
                TempIpgUrl.url = dto.ipg.ipgUrl
                // When the server sends no amount, wage or tax, the value becomes 0.0, so callers
                // cannot tell a missing value from a real zero.
                DataResponse.Success(
                    VerificationOtpResponse(
                        isVerified = dto.isVerified,
                        definedUsername = dto.username,
                        ipg = VerificationIpg(
                            hasPayment = dto.ipg.hasPayment,
                            amount = dto.ipg.amount ?: 0.0,
                            wage = dto.ipg.wage ?: 0.0,
                            tax = dto.ipg.tax ?: 0.0,
                            url = dto.ipg.ipgUrl ?: ""
                        )
                    )
                )
            }

            is DataResponse.Error -> response
        }
    }

    override suspend fun submitDetail(request: SubmitDetailRequest): DataResponse<SubmitDetailResponse> {
        return when (val response = safeApiCall {
            api.registrationSubmitDetail(
                SubmitDetailRequestDto(
                    idCardSerialNumber = request.idCardNumber,
                    birthDate = request.birthDate.toString(),
                    password = request.password,
                    passwordConfirm = request.confirmPassword,
                    userName = request.userName,
                )
            )
        }) {
            is DataResponse.Success -> {
                val dto = response.data
                // A missing id becomes 0L, so a real id of zero looks the same as no id.
                DataResponse.Success(
                    SubmitDetailResponse(
                        isDone = dto.done,
                        id = dto.id ?: 0L
                    )
                )
            }

            is DataResponse.Error -> response
        }
    }

    override suspend fun uploadImage(file: File): DataResponse<SubmitDetailResponse> {
        return when (val response = safeApiCall {
            // This part is built inside the lambda, so each retry creates a fresh request body
            // from the file and does not reuse one that has already been consumed.
            val requestBody = file.asRequestBody("image/jpeg".toMediaTypeOrNull())
            // The server receives the file under the form field "image" with its local file name,
            // and the body is always labelled image/jpeg whatever the file holds.
            val part = MultipartBody.Part.createFormData("image", file.name, requestBody)
            api.registrationUploadImage(
                part
            )
        }) {
            is DataResponse.Success -> {
                val dto = response.data
                // The upload reply is mapped the same way as in submitDetail, with a missing id
                // again becoming 0L.
                DataResponse.Success(
                    SubmitDetailResponse(
                        isDone = dto.done,
                        id = dto.id ?: 0L
                    )
                )
            }

            is DataResponse.Error -> response
        }
    }

    override suspend fun uploadVideo(file: File): DataResponse<SubmitDetailResponse> {
        return when (val response = safeApiCall {
            val requestBody = file.asRequestBody("video/mp4".toMediaTypeOrNull())
            // This mirrors uploadImage but uses the form field "video" and the type video/mp4.
            val part = MultipartBody.Part.createFormData("video", file.name, requestBody)
            api.registrationUploadVideo(
                part
            )
        }) {
            is DataResponse.Success -> {
                val dto = response.data
                DataResponse.Success(
                    SubmitDetailResponse(
                        isDone = dto.done,
                        id = dto.id ?: 0L
                    )
                )
            }

            is DataResponse.Error -> response
        }
    }

}
