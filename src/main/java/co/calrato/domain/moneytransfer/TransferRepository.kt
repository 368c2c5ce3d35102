package co.calrato.domain.moneytransfer

import co.calrato.core.domain.model.DataResponse
import co.calrato.domain.model.transfer.DepositOwnerInfoRequest
import co.calrato.domain.model.transfer.DepositOwnerInfoResponse
import co.calrato.domain.model.transfer.DoTransferRequest
import co.calrato.domain.model.transfer.DoTransferResponse
import co.calrato.domain.model.transfer.InitTransferRequest
import co.calrato.domain.model.transfer.InitTransferResponse
import co.calrato.domain.model.transfer.KartablTransferRequest
import co.calrato.domain.model.transfer.KartablTransferResponse
import co.calrato.domain.model.transfer.TransactionReason
import co.calrato.domain.model.transfer.TransferOtpRequest
import co.calrato.domain.model.transfer.TransferOtpResponse
import java.io.File

/**
 * Repository interface for money transfer operations.
 */
interface TransferRepository {

    /**
     * Upload a file for transfer processing.
     * @param file The file to upload
     * @param onProgress Optional callback for upload progress
     * @return DataResponse containing a string result of the upload
     */
    suspend fun uploadFile(
        file: File,
        onProgress: ((Float) -> Unit)? = null
    ): DataResponse<String>

    /**
     * Get owner information for a destination deposit.
     * @param request DepositOwnerInfoRequest containing destination info
     * @return DataResponse containing the owner info
     */
    suspend fun getDepositOwnerInfo(
        request: DepositOwnerInfoRequest
    ): DataResponse<DepositOwnerInfoResponse>

    /**
     * Fetch available transaction reasons.
     * @return DataResponse containing the list of transaction reasons
     */
    suspend fun getTransactionReasons(): DataResponse<List<TransactionReason>>

    /**
     * Initialize a money transfer operation.
     * @param transferRequest The transfer initialization request
     * @return DataResponse containing the initialization response
     */
    suspend fun initTransfer(
        transferRequest: InitTransferRequest
    ): DataResponse<InitTransferResponse>

    /**
     * Request OTP for transfer.
     * @param otpRequest The OTP request data
     * @return DataResponse containing the OTP response
     */
    suspend fun requestTransferOtp(
        otpRequest: TransferOtpRequest
    ): DataResponse<TransferOtpResponse>

    /**
     * Perform the actual transfer.
     * @param request DoTransferRequest for the transfer
     * @return DataResponse containing the transfer response
     */
    suspend fun doTransfer(
        request: DoTransferRequest
    ): DataResponse<DoTransferResponse>

    /**
     * Submit kartable transfer request.
     * @param request The kartable transfer request data
     * @return DataResponse containing the kartable transfer response
     */
    suspend fun submitKartablTransfer(
        request: KartablTransferRequest
    ): DataResponse<KartablTransferResponse>
}
