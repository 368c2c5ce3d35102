/*
 * Declares the authentication and onboarding endpoints as suspending Retrofit POST calls: guest
 * login and verification, user and card login with OTP confirmation and resend, logout, the
 * registration steps, password reset, identity matching and OTP ticket requests. Only guestLogin
 * and guestVerify carry the @Guest marker. Every other call returns a parsed response object
 * except resetPassword and requestHarimOtp, which return Unit.
 */
package co.calrato.data.auth

import co.calrato.core.network.guestAuth.Guest
import co.calrato.data.core.DoneResponseDto
import co.calrato.data.model.auth.GuestLoginResponseDto
import co.calrato.data.model.auth.GuestLoginRequestDto
import co.calrato.data.model.auth.LoginRequestDto
import co.calrato.data.model.auth.LoginResponseDto
import co.calrato.data.model.auth.LogoutResponseDto
import co.calrato.data.model.auth.VerifyGuestLoginRequestDto
import co.calrato.data.model.auth.VerifyGuestLoginResponseDto
import co.calrato.data.model.auth.VerifyLoginOtpRequestDto
import co.calrato.data.model.auth.cardlogin.LoginByCardRequestDto
import co.calrato.data.model.auth.forgetpassword.MatchIdentityFinancialRequestDto
import co.calrato.data.model.auth.forgetpassword.ResetPasswordRequestDto
import co.calrato.data.model.auth.register.InitRegisterRequestDto
import co.calrato.data.model.auth.register.InitRegisterResponseDto
import co.calrato.data.model.auth.register.RegistrationInquiryResponseDto
import co.calrato.data.model.auth.register.SubmitDetailRequestDto
import co.calrato.data.model.auth.register.SubmitDetailResponseDto
import co.calrato.data.model.auth.register.VerificationRequestDto
import co.calrato.data.model.auth.register.VerificationResponseDto
import co.calrato.data.model.otp.GenerateTicketRequestDto
import co.calrato.data.model.otp.GenerateTicketResponseDto
import co.calrato.data.model.otp.HarimOtpRequestDto
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface AuthApi {

    @Guest
    @POST("guest/login")
    suspend fun guestLogin(@Body request: GuestLoginRequestDto): GuestLoginResponseDto

    @Guest
    @POST("guest/verify")
    suspend fun guestVerify(@Body request: VerifyGuestLoginRequestDto): VerifyGuestLoginResponseDto

    @POST("user/login")
    suspend fun login(@Body request: LoginRequestDto): LoginResponseDto

    /**
     * Card login yields the same LoginResponseDto as the regular login.
     */
    @POST("user/cardLoginWithTemporarySession")
    suspend fun loginTemporaryByCard(@Body request: LoginByCardRequestDto): LoginResponseDto

    /**
     * Confirms a login with an OTP; only a done response comes back.
     */
    @POST("user/otpVerify")
    suspend fun verifyLoginOtp(@Body request: VerifyLoginOtpRequestDto): DoneResponseDto

    /**
     * Posts with an empty body.
     */
    @POST("user/resendOtp")
    suspend fun resendLoginOtp(): DoneResponseDto

    @POST("user/logout")
    suspend fun logout(): LogoutResponseDto

    @POST("user/registration/init")
    suspend fun initRegistration(@Body request: InitRegisterRequestDto): InitRegisterResponseDto

    /**
     * Verifies the OTP sent after registration init.
     */
    @POST("user/registration/verifyOtp")
    suspend fun registrationVerifyOtp(@Body request: VerificationRequestDto): VerificationResponseDto

    /**
     * Sends no body and returns the registration's current state.
     */
    @POST("user/registration/inquiry")
    suspend fun registrationInquiry(): RegistrationInquiryResponseDto

    @POST("user/registration/submitDetail")
    suspend fun registrationSubmitDetail(@Body request: SubmitDetailRequestDto): SubmitDetailResponseDto

    /**
     * Multipart upload of a single image part; it returns the same response type as submitDetail.
     */
    @Multipart
    @POST("user/registration/uploadImage")
    suspend fun registrationUploadImage(
        @Part image: MultipartBody.Part
    ): SubmitDetailResponseDto

    /**
     * Same shape as the image upload, with a single video part.
     */
    @Multipart
    @POST("user/registration/uploadVideo")
    suspend fun registrationUploadVideo(@Part video: MultipartBody.Part): SubmitDetailResponseDto

    /**
     * No return type, so the call returns Unit and the response body is not read; HTTP errors
     * still surface as exceptions from the suspend call.
     */
    @POST("setting/resetStaticPassword")
    suspend fun resetPassword(@Body request: ResetPasswordRequestDto)

    /**
     * Unlike most calls here, this path has no section prefix.
     */
    @POST("matchIdentityWithFinancialSource")
    suspend fun matchIdentityWithFinancialSource(@Body request: MatchIdentityFinancialRequestDto): DoneResponseDto

    @POST("ticketGeneration")
    suspend fun ticketGeneration(@Body request: GenerateTicketRequestDto): GenerateTicketResponseDto

    /**
     * Also returns Unit, like resetPassword.
     */
    @POST("requestHarimOtp")
    suspend fun requestHarimOtp(@Body request: HarimOtpRequestDto)
}
