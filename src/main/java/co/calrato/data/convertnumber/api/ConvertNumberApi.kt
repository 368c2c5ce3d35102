/*
 * Single suspending POST endpoint whose DTO pair is mapped to and from the domain model by
 * ConvertNumberRepositoryImpl.
 */
package co.calrato.data.convertnumber.api

import co.calrato.data.model.convertnumber.ConvertNumberRequestDto
import co.calrato.data.model.convertnumber.ConvertNumberResponseDto

import retrofit2.http.Body
import retrofit2.http.POST

interface ConvertNumberApi {

    /**
     * Errors are not wrapped here. They are thrown, and the repository catches them.
     */
    @POST("inquiry/wtfIs")
    suspend fun getConvertNumber(@Body convertNumberRequestDto: ConvertNumberRequestDto): ConvertNumberResponseDto

}
