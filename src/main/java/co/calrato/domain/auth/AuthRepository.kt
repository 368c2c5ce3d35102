/*
 * Declares the suspending authentication contract that the domain use cases delegate to. Most
 * operations wrap their result in DataResponse, while logout and isGuestTokenAvailable return a
 * plain Boolean. The forget-password operations take request models from the forgetpassword
 * package, and generateResetPasswordTicket takes only a national code string.
 */
package co.calrato.domain.auth

import co.calrato.core.domain.model.DataResponse
import co.calrato.domain.model.auth.GuestLoginRequest
import co.calrato.domain.model.auth.GuestLoginResponse
import co.calrato.domain.model.auth.LoginRequest
import co.calrato.domain.model.auth.LoginResponse
import co.calrato.domain.model.auth.VerifyGuestLoginRequest
import co.calrato.domain.model.auth.VerifyGuestLoginResponse
import co.calrato.domain.model.auth.forgetpassword.LoginByCardRequest
import co.calrato.domain.model.auth.forgetpassword.MatchIdentityRequest
import co.calrato.domain.model.auth.forgetpassword.ResetPasswordRequest
import co.calrato.domain.model.auth.forgetpassword.ResetPasswordTicketResponse
import co.calrato.domain.model.auth.forgetpassword.VerificationCardOtpRequest

interface AuthRepository {
    suspend fun guestLogin(request: GuestLoginRequest): DataResponse<GuestLoginResponse>

    suspend fun verifyGuestLogin(request: VerifyGuestLoginRequest): DataResponse<VerifyGuestLoginResponse>

    suspend fun login(request: LoginRequest): DataResponse<LoginResponse>
    suspend fun logout(): Boolean

    suspend fun verifyLoginOtp(otp: String): DataResponse<Unit>

    suspend fun matchIdentityFinancial(request: MatchIdentityRequest): DataResponse<Boolean>

    /**
     * Takes the bare national code, which GenerateResetPasswordTicketUseCase pulls out of its
     * request model before calling.
     */
    suspend fun generateResetPasswordTicket(nationalCode: String): DataResponse<ResetPasswordTicketResponse>

    suspend fun resetPassword(request: ResetPasswordRequest): DataResponse<Unit>

    suspend fun requestCardOtp(request: VerificationCardOtpRequest): DataResponse<Unit>

    suspend fun loginByCard(request: LoginByCardRequest): DataResponse<Unit>

    suspend fun resendLoginOtp(): DataResponse<Unit>
    suspend fun isGuestTokenAvailable(): Boolean
}
