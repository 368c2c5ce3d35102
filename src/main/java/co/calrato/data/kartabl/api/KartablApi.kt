/*
 * Declares the Retrofit contract for the kartabl endpoints. Each call is a suspending POST that
 * sends its request object as the JSON body and decodes the reply into the declared type, if there
 * is one.
 */
package co.calrato.data.kartabl.api

import co.calrato.data.core.BaseListResponse
import co.calrato.data.model.kartabl.AssignableUsersDto
import co.calrato.data.model.kartabl.GetKartablsRequestDto
import co.calrato.data.model.kartabl.KartablActionRequestDto
import co.calrato.data.model.kartabl.KartablActionResponseDto
import co.calrato.data.model.kartabl.KartablAssignUserRequestDto
import co.calrato.data.model.kartabl.KartablAssignUserResponseDto
import co.calrato.data.model.kartabl.KartablAssignableUserReportRequestDto
import co.calrato.data.model.kartabl.KartablBaseItemDto
import co.calrato.data.model.kartabl.KartablDetailDto
import co.calrato.data.model.kartabl.KartablDetailRequestDto
import co.calrato.data.model.kartabl.KartablEditRequestDto
import co.calrato.data.model.kartabl.KartablRemoveUserRequestDto
import co.calrato.data.model.kartabl.KartablRemoveUserResponseDto

import retrofit2.http.Body
import retrofit2.http.POST

interface KartablApi {
    /**
     * These paths begin with a slash, so Retrofit resolves them against the host root and drops
     * any path segments of the base URL. Search results come wrapped in BaseListResponse, while
     * detail returns a single object.
     */
    @POST("/kartabl/search")
    suspend fun getKartables(@Body request: GetKartablsRequestDto): BaseListResponse<KartablBaseItemDto>

    @POST("/kartabl/detail")
    suspend fun kartablDetail(@Body request: KartablDetailRequestDto): KartablDetailDto

    /**
     * Execute, deny, cancel and approve share one request type and one response type, and differ
     * only in endpoint.
     */
    @POST("/kartabl/execute")
    suspend fun execute(@Body request: KartablActionRequestDto): KartablActionResponseDto

    @POST("/kartabl/deny")
    suspend fun deny(@Body request: KartablActionRequestDto): KartablActionResponseDto

    @POST("/kartabl/cancel")
    suspend fun cancel(@Body request: KartablActionRequestDto): KartablActionResponseDto

    /**
     * Declares no return type, so a caller gets only completion or a thrown error, never a body.
     */
    @POST("/kartabl/edit")
    suspend fun edit(@Body request: KartablEditRequestDto)

    @POST("/kartabl/approve")
    suspend fun approve(@Body request: KartablActionRequestDto): KartablActionResponseDto

    @POST("/kartabl/assignUser")
    suspend fun assignUser(@Body request: KartablAssignUserRequestDto): List<KartablAssignUserResponseDto>

    @POST("/kartabl/removeUser")
    suspend fun removeUser(@Body request: KartablRemoveUserRequestDto): List<KartablRemoveUserResponseDto>

    @POST("/kartabl/assignableUserReport")
    suspend fun getAssignableUsers(@Body request: KartablAssignableUserReportRequestDto): List<AssignableUsersDto>

}
