/*
 * Declares the guarantee inquiry endpoint, which takes a sepamCode path segment.
 */
package co.calrato.data.gurantee.api

import co.calrato.core.network.guestAuth.Guest
import co.calrato.data.model.guarantee.GuaranteeResponseDto

import retrofit2.http.GET
import retrofit2.http.Path

interface GuaranteeApi {
    /**
     * The reply is a list, and GuaranteeRepositoryImpl reads only element 0. An empty list
     * therefore throws inside its try block and is reported through handleSafeApiCallError without
     * any retry.
     */
    @Guest
    @GET("general/guarantee/inquiry/{sepamCode}")
    suspend fun inquiryGuarantee(
        @Path("sepamCode") sepamCode: String
    ): List<GuaranteeResponseDto>
}
