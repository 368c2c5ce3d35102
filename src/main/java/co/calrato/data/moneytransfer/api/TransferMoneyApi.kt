/*
 * Retrofit declarations for the money-transfer endpoints: a kartabl transfer submission, a
 * multipart file upload, lookups for transaction reasons and deposit owner info, and the pay init,
 * OTP and doPay calls. Every method is a suspend POST whose relative path resolves against the
 * base URL of the Retrofit instance that ServiceModule uses to build the implementation. A non-2xx
 * response makes the call throw instead of returning a decoded body.
 */
package co.calrato.data.moneytransfer.api

import co.calrato.data.model.transfer.DepositOwnerInfoRequestDto
import co.calrato.data.model.transfer.DepositOwnerInfoResponseDto
import co.calrato.data.model.transfer.DoTransferRequestDto
import co.calrato.data.model.transfer.DoTransferResponseDto
import co.calrato.data.model.transfer.InitTransferRequestDto
import co.calrato.data.model.transfer.InitTransferResponseDto
import co.calrato.data.model.transfer.KartablTransferRequestDto
import co.calrato.data.model.transfer.KartablTransferResponseDto
import co.calrato.data.model.transfer.TransactionReasonDto
import co.calrato.data.model.transfer.TransferOtpRequestDto
import co.calrato.data.model.transfer.TransferOtpResponseDto
import co.calrato.data.model.transfer.UploadFileResponseDto
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface TransferMoneyApi {
    @POST("deposit/kartablTransfer")
    suspend fun submitKartablTransfer(
        @Body requestDto: KartablTransferRequestDto,
    ): KartablTransferResponseDto

    @Multipart
    @POST("file/upload")
    suspend fun uploadFile(
        @Part file: MultipartBody.Part,
    ): UploadFileResponseDto

    /**
     * This POST sends no request body, and the response is decoded directly as a list.
     */
    @POST("pay/transactionReasons")
    suspend fun getTransactionReasons(): List<TransactionReasonDto>

    @POST("inquiry/depositOwnerInfo")
    suspend fun getDepositOwnerInfo(
        @Body requestDto: DepositOwnerInfoRequestDto,
    ): DepositOwnerInfoResponseDto

    @POST("pay/init")
    suspend fun initTransfer(
        @Body requestDto: InitTransferRequestDto,
    ): InitTransferResponseDto

    @POST("pay/otp")
    suspend fun requestTransferOtp(
        @Body requestDto: TransferOtpRequestDto,
    ): TransferOtpResponseDto

    @POST("pay/doPay")
    suspend fun doTransfer(
        @Body requestDto: DoTransferRequestDto,
    ): DoTransferResponseDto

}
