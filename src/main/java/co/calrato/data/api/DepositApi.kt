/*
 * Declares suspending Retrofit POST endpoints for reading a user's cards and deposits, refreshing
 * one deposit's balance and setting a card's first PIN.
 */
package co.calrato.data.api

import co.calrato.data.model.card.CardResponseDto
import co.calrato.data.model.card.SetFirstPinRequestDto
import co.calrato.data.model.card.SetFirstPinResponseDto
import co.calrato.data.model.deposit.DepositsResponse
import co.calrato.data.model.deposit.RefreshBalanceRequestDto
import co.calrato.data.model.deposit.RefreshBalanceResponseDto
import retrofit2.http.Body
import retrofit2.http.POST

interface DepositApi {

    /**
     * Sends no request body, and the response is a bare list rather than a wrapper object.
     */
    @POST("user/cards")
    suspend fun getUserCards(): List<CardResponseDto>

    @POST("user/deposits")
    suspend fun getUserDeposits(): DepositsResponse

    /**
     * Uses the singular user/deposit path to refresh one deposit's balance.
     */
    @POST("user/deposit")
    suspend fun refreshDepositBalance(
        @Body refreshBalanceRequestDto: RefreshBalanceRequestDto
    ): RefreshBalanceResponseDto

    @POST("card/setFirstPin")
    suspend fun setFirstPin(@Body request: SetFirstPinRequestDto): SetFirstPinResponseDto
}
