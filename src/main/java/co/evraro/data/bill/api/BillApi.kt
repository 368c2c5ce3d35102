/*
 * Declares the bill HTTP endpoints for Retrofit. Each suspend function POSTs its request DTO as
 * the body to a path relative to the Retrofit base URL and returns the converted response. A
 * non-2xx status or a network error is thrown rather than returned. The deposit and card payment
 * routes share BillPayResponseDto, and the search route wraps its paging items in
 * BaseListResponse.
 */
package co.evraro.data.bill.api

import co.calrato.data.core.BaseListResponse
import co.calrato.data.model.bill.BillInfoRequestDto
import co.calrato.data.model.bill.BillInfoResponseDto
import co.calrato.data.model.bill.BillListRequestDto
import co.calrato.data.model.bill.BillPagingItemResponseDto
import co.calrato.data.model.bill.BillPayByCardRequestDto
import co.calrato.data.model.bill.BillPayByDepositRequestDto
import co.calrato.data.model.bill.BillPayOtpRequestDto
import co.calrato.data.model.bill.BillPayOtpResponseDto
import co.calrato.data.model.bill.BillPayResponseDto
import retrofit2.http.Body
import retrofit2.http.POST

interface BillApi {

    @POST("bill/info")
    suspend fun getBillInfo(
        @Body billInfoRequest: BillInfoRequestDto
    ): BillInfoResponseDto

    @POST("bill/payByDeposit")
    suspend fun billPayByDeposit(
        @Body billPayByDepositRequestDto: BillPayByDepositRequestDto
    ): BillPayResponseDto

    @POST("bill/payByCard")
    suspend fun billPayByCard(
        @Body billPayByCardRequestDto: BillPayByCardRequestDto
    ): BillPayResponseDto

    @POST("bill/search")
    suspend fun getBills(
        @Body request: BillListRequestDto
    ): BaseListResponse<BillPagingItemResponseDto>

    @POST("bill/otp")
    suspend fun requestPayBillOtp(
        @Body billPayOtpRequest: BillPayOtpRequestDto
    ): BillPayOtpResponseDto
}
