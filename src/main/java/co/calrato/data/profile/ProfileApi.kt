/*
 * Declares the Retrofit endpoints for the Android changelog and app info and for changing the
 * password or username. Being suspend functions, calls run without blocking the caller, and a
 * non-2xx status throws HttpException instead of returning a value.
 */
package co.calrato.data.profile

import co.calrato.data.core.DoneResponseDto
import co.calrato.data.model.profile.AppInfoResponseDto
import co.calrato.data.model.profile.ChangePasswordRequestDto
import co.calrato.data.model.profile.ChangeUsernameRequestDto
import co.calrato.data.model.profile.ChangelogDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface ProfileApi {

    @GET("changelog/ANDROID")
    suspend fun getChangelog(): List<ChangelogDto>

    @GET("app-info/ANDROID")
    suspend fun getAppInfo(): AppInfoResponseDto

    /**
     * Both setting changes send their request object as the body and return DoneResponseDto.
     */
    @POST("setting/changePassword")
    suspend fun changePassword(@Body request: ChangePasswordRequestDto): DoneResponseDto

    @POST("setting/changeUserName")
    suspend fun changeUsername(@Body request: ChangeUsernameRequestDto): DoneResponseDto
}
