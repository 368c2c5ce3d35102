/*
 * Handles the login, logout, guest, card, one-time-code and password-reset calls against AuthApi,
 * wrapping every call in a retry helper that turns exceptions into DataResponse errors. After a
 * successful login, token and username go into TokenManager, and three loading jobs for profile,
 * deposits and services run side by side. A login that answers VERIFY_OTP is kept in instance
 * fields until verifyLoginOtp confirms the code, and only then are the loading jobs run. So login
 * must come before verifyLoginOtp on the same instance. Logout clears the stored credentials and
 * every database table once the server confirms it.
 */
package co.calrato.data.auth

import co.calrato.core.data.AppDatabase
import co.calrato.core.domain.model.DataResponse
import co.calrato.core.network.ApplicationIdentityInterceptor
import co.calrato.core.network.TokenManager
import co.calrato.core.network.error.handleSafeApiCallError
import co.calrato.core.network.guestAuth.TokenStorage
import co.calrato.data.core.DoneResponseDto
import co.calrato.data.model.auth.LoginRequestDto
import co.calrato.data.model.auth.LoginResponseDto
import co.calrato.data.model.auth.VerifyLoginOtpRequestDto
import co.calrato.data.model.auth.toDomain
import co.calrato.data.model.auth.toDto
import co.calrato.data.model.auth.cardlogin.LoginByCardRequestDto
import co.calrato.data.model.auth.forgetpassword.MatchIdentityFinancialRequestDto
import co.calrato.data.model.auth.forgetpassword.ResetPasswordRequestDto
import co.calrato.data.model.otp.CardInfoBean
import co.calrato.data.model.otp.GenerateTicketRequestDto
import co.calrato.data.model.otp.HarimOtpRequestDto
import co.calrato.data.model.otp.ProcessTypeDto
import co.calrato.data.model.otp.ServiceInfoBean
import co.calrato.data.model.otp.ServiceResourceDetail
import co.calrato.data.model.otp.TicketMediaTypeDto
import co.calrato.data.model.otp.TicketServiceTypeDto
import co.calrato.data.model.types.LoginActionType
import co.calrato.deposits.repository.DepositRepository
import co.calrato.domain.auth.AuthRepository
import co.calrato.domain.model.auth.GuestLoginRequest
import co.calrato.domain.model.auth.GuestLoginResponse
import co.calrato.domain.model.auth.LoginRequest
import co.calrato.domain.model.auth.LoginResponse
import co.calrato.domain.model.auth.LogoutResponse
import co.calrato.domain.model.auth.VerifyGuestLoginRequest
import co.calrato.domain.model.auth.VerifyGuestLoginResponse
import co.calrato.domain.model.auth.forgetpassword.LoginByCardRequest
import co.calrato.domain.model.auth.forgetpassword.MatchIdentityRequest
import co.calrato.domain.model.auth.forgetpassword.ResetPasswordRequest
import co.calrato.domain.model.auth.forgetpassword.ResetPasswordTicketResponse
import co.calrato.domain.model.auth.forgetpassword.VerificationCardOtpRequest
import co.calrato.domain.profile.ProfileRepository
import co.calrato.domain.services.usecase.InsertAllUseCase

import java.net.ConnectException
import java.net.SocketTimeoutException

import dagger.hilt.android.scopes.ViewModelScoped
import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext

/**
 * Runs [block] up to [maxAttempts] times. Timeouts and connection failures are retried
 * after a delay that grows by one second per attempt; any other failure, or a failure on
 * the last attempt, is turned into an error response.
 */
private suspend inline fun <T> executeWithRetry(maxAttempts: Int = 3, block: () -> T): DataResponse<T> {
    // With the default of three attempts, a timeout on attempt 0 waits 1000 ms and one on attempt
    // 1 waits 2000 ms; a timeout on attempt 2 becomes an error. With maxAttempts = 1 the first
    // failure of any kind is returned at once.
    for (attempt in 0 until maxAttempts) {
        try {
            return DataResponse.Success(block())
        } catch (e: Exception) {
            val isNetworkError = e is SocketTimeoutException || e is ConnectException
            val isLastAttempt = attempt == maxAttempts - 1
            if (isNetworkError && !isLastAttempt) {
                delay((attempt + 1) * 1000L)
            } else {
                return handleSafeApiCallError(e)
            }
        }
    }
    // Reached only when maxAttempts is zero or less, since the loop otherwise always returns from
    // inside.
    return handleSafeApiCallError(SocketTimeoutException())
}

@ViewModelScoped
class AuthRepositoryImpl @Inject constructor(
    private val authApi: AuthApi,
    val depositRepository: DepositRepository,
    val profileRepository: ProfileRepository,
    private val appDatabase: AppDatabase,
    private val tokenStorage: TokenStorage,
    val insertAllServicesUseCase: InsertAllUseCase,
    private val applicationIdentityInterceptor: ApplicationIdentityInterceptor
) : AuthRepository {
    /**
     * Holds the VERIFY_OTP login answer between login and verifyLoginOtp; it lives only as long as
     * this instance.
     */
    private var pendingLoginResponse: LoginResponseDto? = null
    private var pendingLoginUsername: String? = null

    /**
     * Shared by login and verifyLoginOtp so both paths store the same credentials and load the
     * same data.
     */
    private suspend fun completeLogin(username: String, response: LoginResponseDto) {
        // A blank token is not stored, but the username is set anyway.
        if (!response.token.isNullOrBlank()) {
            TokenManager.setToken(response.token.orEmpty(), "")
        }
        TokenManager.setUserName(username)
        // supervisorScope returns only after all three child jobs finish, and a failure in one
        // does not cancel the others.
        supervisorScope {
            launch { insertUserProfile(this@AuthRepositoryImpl, response) }
            launch { syncDeposits(this@AuthRepositoryImpl, response) }
            launch { insertAllServices(this@AuthRepositoryImpl) }
        }
    }

    override suspend fun login(request: LoginRequest): DataResponse<LoginResponse> {
        // Stored before the request, so it is kept even when login fails.
        TokenManager.setFirebaseToken(request.firebaseToken)
        // Uses the default three attempts, so a timeout can delay the answer by up to three
        // seconds of backoff on top of the request times.
        val response = executeWithRetry {
            authApi.login(
                LoginRequestDto(
                    username = request.username,
                    password = request.password,
                    deviceId = applicationIdentityInterceptor.getDeviceId(),
                )
            )
        }

        val loginResponse = when (response) {
            is DataResponse.Success -> {
                val data = response.data
                // For VERIFY_OTP responses, profile, deposits and services are loaded by
                // verifyLoginOtp instead.
                if (data.loginActionType != LoginActionType.VERIFY_OTP) {
                    // Runs before the action type is examined. For NONE with a blank token,
                    // loading still happens even though an error is returned below.
                    completeLogin(request.username, data)
                }
                data
            }
            is DataResponse.Error -> return response
        }

        // Saved for every successful response, including the VERIFY_OTP case that is reported to
        // the caller as an error.
        TokenManager.setLoginActionType(loginResponse.loginActionType.name)

        // The when has no else branch, so it must cover every LoginActionType value; adding a
        // value means adding a branch here.
        return when (loginResponse.loginActionType) {
            LoginActionType.NONE,
            LoginActionType.FORCE_CHANGE_USER_DETAILS -> {
                if (loginResponse.token.orEmpty().isBlank()) {
                    DataResponse.Error(
                        message = "Login requires additional action",
                    )
                } else {
                    DataResponse.Success(
                        LoginResponse(loginResponse.token.orEmpty(), loginResponse.mobileNumber.orEmpty())
                    )
                }
            }

            // The caller is told to ask for the code through an Error whose message is
            // "VERIFY_OTP". When a token came back, the mobile number travels in errorCode.
            LoginActionType.VERIFY_OTP -> {
                // Overwritten by each new VERIFY_OTP login, so only the latest pending login is
                // completed.
                pendingLoginResponse = loginResponse
                pendingLoginUsername = request.username
                if (loginResponse.token.orEmpty().isBlank()) {
                    TokenManager.setUserName(request.username)
                    DataResponse.Error(
                        message = "VERIFY_OTP",
                    )
                } else {
                    TokenManager.setToken(loginResponse.token, "")
                    TokenManager.setUserName(request.username)
                    DataResponse.Error(
                        message = "VERIFY_OTP",
                        errorCode = loginResponse.mobileNumber.orEmpty(),
                    )
                }
            }
        }
    }

    override suspend fun logout(): Boolean {
        val response = executeWithRetry { authApi.logout() }

        return when (response) {
            is DataResponse.Success -> {
                // A missing done flag counts as false, and the local session is then left
                // untouched.
                val logoutResponse = LogoutResponse(response.data.done ?: false)
                if (logoutResponse.done) {
                    TokenManager.clearToken()
                    TokenManager.clearUsername()
                    // Room's clearAllTables must not run on the main thread, hence the IO
                    // dispatcher.
                    withContext(Dispatchers.IO) { appDatabase.clearAllTables() }
                    true
                } else {
                    false
                }
            }
            is DataResponse.Error -> false
        }
    }

    override suspend fun guestLogin(request: GuestLoginRequest): DataResponse<GuestLoginResponse> =
        executeWithRetry { authApi.guestLogin(request.toDto()).toDomain() }

    override suspend fun verifyGuestLogin(request: VerifyGuestLoginRequest): DataResponse<VerifyGuestLoginResponse> {
        val response = executeWithRetry { authApi.guestVerify(request.toDto()).toDomain() }
        if (response is DataResponse.Success) {
            // The guest token is stored only on success; a failed verify leaves any earlier token
            // in place.
            tokenStorage.save(response.data.token)
        }
        return response
    }

    override suspend fun isGuestTokenAvailable(): Boolean =
        tokenStorage.get().isNullOrBlank().not()

    override suspend fun loginByCard(request: LoginByCardRequest): DataResponse<Unit> {
        // A single attempt, so a timeout is not retried for card login.
        val response = executeWithRetry(maxAttempts = 1) {
            authApi.loginTemporaryByCard(
                LoginByCardRequestDto(
                    cvv2 = request.cvv2,
                    expDate = request.expYear + request.expMonth,
                    cardNumber = request.cardNumber,
                    harimOtp = request.otp,
                )
            )
        }

        return when (response) {
            is DataResponse.Success -> {
                // Only the token is set here; neither username nor the loading jobs are run,
                // unlike completeLogin.
                TokenManager.setToken(response.data.token, "")
                DataResponse.Success(Unit)
            }
            is DataResponse.Error -> response
        }
    }

    override suspend fun requestCardOtp(request: VerificationCardOtpRequest): DataResponse<Unit> =
        executeWithRetry {
            authApi.requestHarimOtp(
                HarimOtpRequestDto(
                    null,
                    null,
                    null,
                    null,
                    ProcessTypeDto.PASSWORD_CONFIRM_REQUEST,
                    null,
                    null,
                    CardInfoBean(request.cardNumber),
                    null,
                )
            )
            // The server reply is dropped; only success or failure reaches the caller.
            Unit
        }

    override suspend fun resendLoginOtp(): DataResponse<Unit> {
        val response = executeWithRetry { authApi.resendLoginOtp() }
        return when (response) {
            is DataResponse.Success -> DataResponse.Success(Unit)
            is DataResponse.Error -> response
        }
    }

    override suspend fun verifyLoginOtp(otp: String): DataResponse<Unit> {
        val response = executeWithRetry {
            authApi.verifyLoginOtp(VerifyLoginOtpRequestDto(otp))
        }

        return when (response) {
            is DataResponse.Success -> {
                // A reply that arrives but is not done becomes an error with a fixed message, and
                // the pending login is kept so the user can try again.
                if (!response.data.isDone) {
                    DataResponse.Error(
                        message = "کد وارد شده صحیح نمی باشد"
                    )
                } else {
                    val loginResponse = pendingLoginResponse
                    val username = pendingLoginUsername
                    // Cleared before completeLogin runs, so a repeated call cannot load the data
                    // twice.
                    pendingLoginResponse = null
                    pendingLoginUsername = null

                    // Without a pending login, for example after a NONE login or on a new
                    // instance, the code is still reported as accepted, but nothing is loaded.
                    if (loginResponse != null && !username.isNullOrBlank()) {
                        completeLogin(username, loginResponse)
                    }
                    DataResponse.Success(Unit)
                }
            }
            is DataResponse.Error -> response
        }
    }

    override suspend fun generateResetPasswordTicket(nationalCode: String): DataResponse<ResetPasswordTicketResponse> {
        // A single attempt, so a timeout is never retried and only one ticket request is sent.
        val response = executeWithRetry(maxAttempts = 1) {
            authApi.ticketGeneration(
                GenerateTicketRequestDto(
                    mediaType = TicketMediaTypeDto.SMS,
                    additionalInformations = mapOf("nationalCode" to nationalCode),
                    serviceInfoBean =
                        ServiceInfoBean(
                            null,
                            null,
                            null,
                            ServiceResourceDetail.defaultDetailForResetPassword,
                            TicketServiceTypeDto.RESET_STATIC_PASSWORD,
                        ),
                )
            )
        }

        return when (response) {
            is DataResponse.Success -> {
                // Only the mobile number from the reply is passed on.
                DataResponse.Success(
                    ResetPasswordTicketResponse(mobileNumber = response.data.mobileNumber)
                )
            }
            is DataResponse.Error -> response
        }
    }

    override suspend fun resetPassword(request: ResetPasswordRequest): DataResponse<Unit> =
        executeWithRetry(maxAttempts = 1) {
            authApi.resetPassword(
                ResetPasswordRequestDto(
                    newPassword = request.newPassword,
                    ticket = request.ticket,
                )
            )
            Unit
        }

    override suspend fun matchIdentityFinancial(request: MatchIdentityRequest): DataResponse<Boolean> {
        // Uses the default retries, unlike the other reset-password steps.
        val response = executeWithRetry {
            authApi.matchIdentityWithFinancialSource(
                MatchIdentityFinancialRequestDto(
                    request.nationalCode,
                    null,
                    null,
                    null,
                    request.cardNumber,
                )
            )
        }

        // A mismatch arrives as Success(false), not as an error; only a failed call yields an
        // Error.
        return when (response) {
            is DataResponse.Success<DoneResponseDto> ->
                DataResponse.Success(response.data.isDone)

            is DataResponse.Error ->
                response
        }
    }
}
