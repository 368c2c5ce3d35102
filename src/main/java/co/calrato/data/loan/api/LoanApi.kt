/*
 * Declares the Retrofit contract for loan operations: search, detail, installment history, two
 * payment routes, OTP sending and owner lookup. Each is a suspending POST with a JSON body.
 */
package co.calrato.data.loan.api

import co.calrato.data.core.BaseListResponse
import co.calrato.data.model.loan.GetLoanOwnerInfoRequestDto
import co.calrato.data.model.loan.GetLoanOwnerInfoResponseDto
import co.calrato.data.model.loan.LoanDetailRequest
import co.calrato.data.model.loan.LoanDetailResponseDto
import co.calrato.data.model.loan.LoanHistoryRequestDto
import co.calrato.data.model.loan.LoanHistoryResponseDto
import co.calrato.data.model.loan.LoanPayByCardRequestDto
import co.calrato.data.model.loan.LoanPayByCardResponseDto
import co.calrato.data.model.loan.LoanPayRequestDto
import co.calrato.data.model.loan.LoanPayResponseDto
import co.calrato.data.model.loan.LoanRequestDto
import co.calrato.data.model.loan.LoanResponseDto
import co.calrato.data.model.loan.PayLoanOtpRequestDto
import co.calrato.data.model.loan.PayLoanOtpResponseDto

import retrofit2.http.Body
import retrofit2.http.POST

interface LoanApi {
    /**
     * These paths have no leading slash, so Retrofit appends them to the base URL's path rather
     * than the host root.
     */
    @POST("loan/detail")
    suspend fun getLoanDetail(@Body loanDetailRequest: LoanDetailRequest): LoanDetailResponseDto

    /**
     * Search and installments come wrapped in BaseListResponse; every other endpoint returns a
     * single DTO.
     */
    @POST("loan/search")
    suspend fun getLoanList(@Body loanRequestDto: LoanRequestDto): BaseListResponse<LoanResponseDto>

    @POST("loan/installments")
    suspend fun getLoanHistoryList(@Body loanHistoryRequestDto: LoanHistoryRequestDto): BaseListResponse<LoanHistoryResponseDto>

    /**
     * Account payment and card payment use separate endpoints and separate request and response
     * types.
     */
    @POST("loan/pay")
    suspend fun payLoan(@Body loanPayRequest: LoanPayRequestDto): LoanPayResponseDto

    @POST("loan/payByCard")
    suspend fun payLoanByCard(@Body loanPayByCardRequest: LoanPayByCardRequestDto): LoanPayByCardResponseDto

    @POST("loan/otp")
    suspend fun sendLoanOtp(@Body payLoanOtpRequest: PayLoanOtpRequestDto): PayLoanOtpResponseDto

    @POST("loan/getLoanOwnerInfo")
    suspend fun getLoanOwnerInfo(@Body request: GetLoanOwnerInfoRequestDto): GetLoanOwnerInfoResponseDto
}
