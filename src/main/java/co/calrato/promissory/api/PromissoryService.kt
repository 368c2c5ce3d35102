/*
 * Declares suspending Retrofit calls for promissory notes and address lookup, each a POST whose
 * path is resolved against the Retrofit base URL. Every call except cancel sends its request DTO
 * as the body, and each returns the parsed response DTO or throws on failure. findAddress sits
 * under the general path rather than promissory.
 */
package co.calrato.promissory.api

import co.calrato.promissory.model.FindAddressRequestDto
import co.calrato.promissory.model.FindAddressResponseDto
import co.calrato.promissory.model.PromissoryListRequestDto
import co.calrato.promissory.model.PromissoryListResponseDto
import co.calrato.promissory.model.doc.FetchPromissoryDocRequestDto
import co.calrato.promissory.model.doc.FetchPromissoryDocResponseDto
import co.calrato.promissory.model.draft.CancelResponseDto
import co.calrato.promissory.model.publish.PublishGuaranteeRequestDto
import co.calrato.promissory.model.publish.PublishRequestDto
import co.calrato.promissory.model.publish.PublishResponseDto
import retrofit2.http.Body
import retrofit2.http.POST

interface PromissoryService {

    @POST("promissory/publish")
    suspend fun publish(@Body publishRequestDto: PublishRequestDto): PublishResponseDto

    /**
     * Shares its response type with publish, so callers can handle both results the same way.
     */
    @POST("promissory/publishGuarantee")
    suspend fun publishGuarantee(@Body request: PublishGuaranteeRequestDto): PublishResponseDto

    @POST("promissory/list")
    suspend fun promissoryList(@Body request : PromissoryListRequestDto) : PromissoryListResponseDto

    @POST("promissory/fetchDocument")
    suspend fun fetchPromissoryDocument(
        @Body request:FetchPromissoryDocRequestDto
    ): FetchPromissoryDocResponseDto

    /**
     * Takes no arguments, so this request carries no body.
     */
    @POST("promissory/cancel")
    suspend fun cancel() : CancelResponseDto

    @POST("general/findAddress")
    suspend fun findAddress(
        @Body request: FindAddressRequestDto
    ) : FindAddressResponseDto
}
