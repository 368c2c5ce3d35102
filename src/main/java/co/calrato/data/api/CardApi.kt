/*
 * Declares two suspending Retrofit POST calls for card actions; each sends its request object as
 * the body and returns the parsed response object.
 */
package co.calrato.data.api

import co.calrato.data.core.DoneResponseDto
import co.calrato.data.model.card.ChangeCardSecondPinStateRequestDto
import co.calrato.data.model.card.ChangeCardSecondPinStateResponseDto
import co.calrato.data.model.card.PanRequestDto
import retrofit2.http.Body
import retrofit2.http.POST

interface CardApi {

    /**
     * Posts the card's PAN and gets back only a generic done response.
     */
    @POST("card/hot")
    suspend fun hotCard(
        @Body panRequestDto: PanRequestDto
    ): DoneResponseDto

    @POST("card/changeCardSecondPinState")
    suspend fun changeCardSecondPinState(
        @Body request: ChangeCardSecondPinStateRequestDto
    ): ChangeCardSecondPinStateResponseDto
}
