/*
 * Declares the Retrofit endpoints for provinces, their cities and branches, each a suspending POST
 * that sends its request DTO as the JSON body; the leading slash makes every path resolve from the
 * host root of the base URL.
 */
package co.calrato.data.branches.api

import co.calrato.data.model.branches.BranchItemDto
import co.calrato.data.model.branches.BranchesListRequestDto
import co.calrato.data.model.branches.CitiesListRequestDto
import co.calrato.data.model.branches.CitiesListResponseDto
import co.calrato.data.model.branches.ProvincesListRequestDto
import co.calrato.data.model.branches.ProvincesListResponseDto
import retrofit2.http.Body
import retrofit2.http.POST

interface ProvincesApi {
    @POST("/general/state/list")
    suspend fun getProvincesList(
        @Body request: ProvincesListRequestDto
    ): ProvincesListResponseDto

    @POST("/general/cities/list")
    suspend fun getCitiesOfProvince(
        @Body request: CitiesListRequestDto
    ): CitiesListResponseDto

    /**
     * Unlike the other two calls, this one returns a bare list rather than a response DTO, so the
     * repository wraps it in BranchesListResponse itself.
     */
    @POST("/general/branches/list")
    suspend fun getBranchesList(
        @Body request: BranchesListRequestDto
    ): List<BranchItemDto>
}
