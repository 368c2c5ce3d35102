/*
 * Implements TransferRepository by sending each request through TransferMoneyApi and converting
 * the reply DTOs into domain models wrapped in DataResponse. Every method runs its call inside the
 * same local loop of at most three attempts. Any exception is handed to handleSafeApiCallError, so
 * callers receive a DataResponse.Error rather than a thrown exception. Before sending, account
 * numbers are cut down to digits, and a 24-digit destination is given the IR prefix. doTransfer
 * also fetches a card expiry date from CardRepository, and uploadFile can report progress on the
 * main thread.
 */
package co.calrato.data.moneytransfer.repository

import co.calrato.core.domain.model.DataResponse
import co.calrato.core.network.error.handleSafeApiCallError
import co.calrato.core.persiandate.toJalaliDateTime
import co.calrato.data.model.transfer.DepositOwnerInfoResponseDto
import co.calrato.data.model.transfer.DoTransferRequestDto
import co.calrato.data.model.transfer.DoTransferResponseDto
import co.calrato.data.model.transfer.InitTransferResponseDto
import co.calrato.data.model.transfer.KartablTransferRequestDto
import co.calrato.data.model.transfer.KartablTransferResponseDto
import co.calrato.data.model.transfer.MethodDto
import co.calrato.data.model.transfer.TransactionReasonDto
import co.calrato.data.model.transfer.TransferOtpRequestDto
import co.calrato.data.model.transfer.TransferOtpResponseDto
import co.calrato.data.model.transfer.asDomain
import co.calrato.data.model.transfer.asDto
import co.calrato.data.moneytransfer.api.ProgressRequestBody
import co.calrato.data.moneytransfer.api.TransferMoneyApi
import co.calrato.deposits.repository.CardRepository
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
import co.calrato.domain.moneytransfer.TransferRepository
import java.io.File
import java.net.ConnectException
import java.net.SocketTimeoutException
import javax.inject.Inject
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

/*
 * Repository implementation for money transfer data.
 *
 * Handles data from the data source and converts to domain models.
 * Converts dates to Jalali date-time strings.
 * Handles API calls, retrying on connection failures, and on timeouts except for a transfer or
 * a cartable submission, which the server may already have carried out.
 */
class TransferRepositoryImpl @Inject constructor(
    private val transferMoneyApi: TransferMoneyApi,
    private val cardRepository: CardRepository
) : TransferRepository {

    /**
     * A destination that has exactly this many digits after filtering is treated as an IBAN body
     * and gets ibanPrefix in front. For example, "IR12 0570 …" with 24 digits becomes "IR" plus
     * the 24 digits. A 16-digit card number stays as bare digits.
     */
    private val ibanLength = 24
    private val ibanPrefix = "IR"

    /**
     * Both source and destination are cleaned before the copied request is mapped with asDto. The
     * DTO result is mapped back with asDomain only on success; an error is passed through
     * unchanged.
     */
    override suspend fun initTransfer(transferRequest: InitTransferRequest): DataResponse<InitTransferResponse> {
        // Removes every non-digit character, including spaces, dashes and any letters such as an
        // existing IR, so later code only sees digits.
        val source = transferRequest.source.filter { it.isDigit() }
        val destinationDigits = transferRequest.destination.filter { it.isDigit() }
        // Any IR the user typed was already removed by the digit filter, so the prefix is added
        // back only when the length matches. A destination with any other length is sent as bare
        // digits.
        val destination = (if (destinationDigits.length == ibanLength) ibanPrefix else "") + destinationDigits

        val request = transferRequest.copy(source = source, destination = destination)

        // Up to three attempts; timeouts and connection failures are retried with a growing delay
        val response: DataResponse<InitTransferResponseDto> = run {
            val maxAttempts = 3
            var attempt = 0
            while (attempt < maxAttempts) {
                try {
                    // asDto runs inside try, so a conversion failure is caught. Because it is
                    // neither a timeout nor a connection failure, it is returned as an error at
                    // once without a retry.
                    return@run DataResponse.Success(transferMoneyApi.initTransfer(request.asDto()))
                } catch (e: Exception) {
                    val isRetryable = e is SocketTimeoutException || e is ConnectException
                    // On the last attempt (attempt 2) even a retryable failure is returned as an
                    // error, which ends the loop.
                    if (!isRetryable || attempt == maxAttempts - 1) {
                        return@run handleSafeApiCallError(e)
                    }
                    // The wait grows with each attempt: 1000 ms after the first failure and 2000
                    // ms after the second. A request that fails three times therefore waits 3 s in
                    // all before the error is returned. delay suspends and does not block the
                    // thread.
                    delay((attempt + 1) * 1000L)
                }
                attempt++
            }
            handleSafeApiCallError(SocketTimeoutException())
        }
        return when (response) {
            is DataResponse.Success -> DataResponse.Success(response.data.asDomain())
            is DataResponse.Error -> response
        }
    }

    /**
     * Uses the same destination normalisation as initTransfer. Only the done flag of the reply
     * reaches the domain response.
     */
    override suspend fun requestTransferOtp(otpRequest: TransferOtpRequest): DataResponse<TransferOtpResponse> {
        val destinationDigits = otpRequest.destination.filter { it.isDigit() }
        val destination = (if (destinationDigits.length == ibanLength) ibanPrefix else "") + destinationDigits
        val source = otpRequest.source.replace("-", "").filter { it.isDigit() }

        // Up to three attempts; timeouts and connection failures are retried with a growing delay
        val response: DataResponse<TransferOtpResponseDto> = run {
            val maxAttempts = 3
            var attempt = 0
            while (attempt < maxAttempts) {
                try {
                    // The DTO is rebuilt on each attempt. MethodDto.valueOf needs a constant with
                    // exactly the same name as the domain method. If none matches, the
                    // IllegalArgumentException is caught below, is not retryable and becomes an
                    // error on the first attempt.
                    val requestDto = TransferOtpRequestDto(
                        amount = otpRequest.amount,
                        source = source.replace("-", ""),
                        destination = destination,
                        transferMethodDto = MethodDto.valueOf(
                            otpRequest.transferMethod.name
                        ),
                    )
                    return@run DataResponse.Success(transferMoneyApi.requestTransferOtp(requestDto))
                } catch (e: Exception) {
                    val isRetryable = e is SocketTimeoutException || e is ConnectException
                    if (!isRetryable || attempt == maxAttempts - 1) {
                        return@run handleSafeApiCallError(e)
                    }
                    delay((attempt + 1) * 1000L)
                }
                attempt++
            }
            handleSafeApiCallError(SocketTimeoutException())
        }
        return when (response) {
            is DataResponse.Success -> DataResponse.Success(
                TransferOtpResponse(
                    done = response.data.done
                )
            )
            is DataResponse.Error -> response
        }
    }

    /**
     * Sends the final transfer with the OTP, comments, reason, CVV2 and expiry date. The reply is
     * then converted into a DoTransferResponse with fallbacks for missing fields.
     */
    override suspend fun doTransfer(request: DoTransferRequest): DataResponse<DoTransferResponse> {
        val cardNumber = request.cardNumber
        // The expiry date is read once, before any attempt, and only when a card number is
        // present; otherwise it stays null. This lookup is outside the retry try block, so an
        // exception from it is not turned into a DataResponse.
        val expiryDate = cardNumber?.let { cardRepository.getExpiryDateByCardNumber(it) }
        val cvv2 = request.cvv2
        val destinationDigits = request.destination.filter { it.isDigit() }
        val destination = (if (destinationDigits.length == ibanLength) ibanPrefix else "") + destinationDigits
        val source = request.source.filter { it.isDigit() }

        // Up to three attempts; only connection failures are retried with a growing delay, since a
        // timeout may arrive after the server has already carried out the transfer
        val response: DataResponse<DoTransferResponseDto> = run {
            val maxAttempts = 3
            var attempt = 0
            while (attempt < maxAttempts) {
                try {
                    val requestDto = DoTransferRequestDto(
                        amount = request.amount,
                        source = source.replace("-", ""),
                        destination = destination,
                        transferMethodDto = MethodDto.valueOf(request.transferMethod.name),
                        otp = request.otp,
                        comments = request.comments,
                        reason = request.reason,
                        cvv2 = cvv2,
                        expiryDate = expiryDate
                    )
                    return@run DataResponse.Success(transferMoneyApi.doTransfer(requestDto))
                } catch (e: Exception) {
                    // A SocketTimeoutException is excluded here, so a timed-out transfer is
                    // reported as an error right away instead of being sent again.
                    val isRetryable = e is ConnectException
                    if (!isRetryable || attempt == maxAttempts - 1) {
                        return@run handleSafeApiCallError(e)
                    }
                    delay((attempt + 1) * 1000L)
                }
                attempt++
            }
            handleSafeApiCallError(SocketTimeoutException())
        }
        // Fallbacks for missing fields: a null payId becomes "", a date that toJalaliDateTime
        // cannot convert becomes "", and a null trackingCode becomes "-".
        return when (response) {
            is DataResponse.Success -> response.data.let { data ->
                DataResponse.Success(
                    DoTransferResponse(
                        transferId = data.transferId,
                        source = data.source,
                        altSource = data.altSource,
                        destination = data.destination,
                        altDestination = data.altDestination,
                        receiverFirstName = data.receiverFirstName,
                        receiverLastName = data.receiverLastName,
                        receiverFullname = data.receiverFullname,
                        payId = data.payId ?: "",
                        amount = data.amount,
                        date = data.date.toJalaliDateTime() ?: "",
                        trackingCode = data.trackingCode ?: "-"
                    )
                )
            }
            is DataResponse.Error -> response
        }
    }

    /**
     * Takes no input. Each TransactionReasonDto in the list is mapped one by one with asDomain, so
     * an empty list comes back as an empty success.
     */
    override suspend fun getTransactionReasons(): DataResponse<List<TransactionReason>> {
        // Up to three attempts; timeouts and connection failures are retried with a growing delay
        val response: DataResponse<List<TransactionReasonDto>> = run {
            val maxAttempts = 3
            var attempt = 0
            while (attempt < maxAttempts) {
                try {
                    return@run DataResponse.Success(transferMoneyApi.getTransactionReasons())
                } catch (e: Exception) {
                    val isRetryable = e is SocketTimeoutException || e is ConnectException
                    if (!isRetryable || attempt == maxAttempts - 1) {
                        return@run handleSafeApiCallError(e)
                    }
                    delay((attempt + 1) * 1000L)
                }
                attempt++
            }
            handleSafeApiCallError(SocketTimeoutException())
        }
        return when (response) {
            is DataResponse.Success -> DataResponse.Success(response.data.map { it.asDomain() })
            is DataResponse.Error -> response
        }
    }

    override suspend fun getDepositOwnerInfo(request: DepositOwnerInfoRequest): DataResponse<DepositOwnerInfoResponse> {
        // Up to three attempts; timeouts and connection failures are retried with a growing delay
        val response: DataResponse<DepositOwnerInfoResponseDto> = run {
            val maxAttempts = 3
            var attempt = 0
            while (attempt < maxAttempts) {
                try {
                    // Conversion happens inside try, so a mapping exception is caught and returned
                    // as a non-retryable error instead of being thrown.
                    val dto = request.asDto()
                    return@run DataResponse.Success(transferMoneyApi.getDepositOwnerInfo(dto))
                } catch (e: Exception) {
                    val isRetryable = e is SocketTimeoutException || e is ConnectException
                    if (!isRetryable || attempt == maxAttempts - 1) {
                        return@run handleSafeApiCallError(e)
                    }
                    delay((attempt + 1) * 1000L)
                }
                attempt++
            }
            handleSafeApiCallError(SocketTimeoutException())
        }
        return when (response) {
            is DataResponse.Success -> DataResponse.Success(response.data.asDomain())
            is DataResponse.Error -> response
        }
    }

    /**
     * Sends the file as a multipart part and returns only the fileId from the reply. onProgress is
     * optional, and when it is null the plain file body is sent.
     */
    override suspend fun uploadFile(
        file: File,
        onProgress: ((Float) -> Unit)?
    ): DataResponse<String> {
        // A generic binary type is used whatever the file holds. asRequestBody reads from the file
        // each time the body is written, so the same part can be sent again on a retry.
        val mediaType = "application/octet-stream".toMediaType()
        val requestFile = file.asRequestBody(mediaType)

        // Progress updates are delivered on the main thread
        val mainScope = CoroutineScope(coroutineContext + Dispatchers.Main.immediate)

        // Each progress value is forwarded through its own launch on mainScope, so onProgress runs
        // on the main thread whichever thread writes the body.
        val requestBody: RequestBody =
            if (onProgress != null) ProgressRequestBody(requestFile) { progress ->
                mainScope.launch { onProgress(progress) }
            }
            else requestFile

        // The server receives the content under the form field "file", with the file's own name as
        // the filename.
        val filePart = MultipartBody.Part.createFormData("file", file.name, requestBody)

        // Up to three attempts; timeouts and connection failures are retried with a growing delay
        val result: DataResponse<String> = run {
            val maxAttempts = 3
            var attempt = 0
            while (attempt < maxAttempts) {
                try {
                    return@run DataResponse.Success(transferMoneyApi.uploadFile(filePart).fileId)
                } catch (e: Exception) {
                    val isRetryable = e is SocketTimeoutException || e is ConnectException
                    if (!isRetryable || attempt == maxAttempts - 1) {
                        return@run handleSafeApiCallError(e)
                    }
                    delay((attempt + 1) * 1000L)
                }
                attempt++
            }
            handleSafeApiCallError(SocketTimeoutException())
        }
        return when (result) {
            is DataResponse.Success -> result
            // Map HTTP 413 to user-facing localized message
            is DataResponse.Error -> if (result.code == 413) {
                // For code 413 the server's message is replaced with this fixed localized text,
                // and the code stays 413. Every other error is returned unchanged.
                DataResponse.Error(code = 413, message = "حجم فایل نباید بیش از ۱۰ مگابایت باشد")
            } else {
                result
            }
        }
    }

    /**
     * The DTO is built once from the request field by field, and the same instance is sent on each
     * attempt. Only the kartablId nested under result reaches the domain response.
     */
    override suspend fun submitKartablTransfer(request: KartablTransferRequest): DataResponse<KartablTransferResponse> {
        val dto = KartablTransferRequestDto(
            amount = request.amount,
            sourceDeposit = request.sourceDeposit,
            sourceComment = request.sourceComment,
            destinationDeposit = request.destinationDeposit,
            expirationDate = request.expirationDate,
            reasonCode = request.reasonCode,
            description = request.description,
            fileIds = request.fileIds
        )

        // Up to three attempts; only connection failures are retried with a growing delay, since a
        // timeout may arrive after the server has already stored the request
        val response: DataResponse<KartablTransferResponseDto> = run {
            val maxAttempts = 3
            var attempt = 0
            while (attempt < maxAttempts) {
                try {
                    return@run DataResponse.Success(transferMoneyApi.submitKartablTransfer(dto))
                } catch (e: Exception) {
                    // Only connection failures are retried. A timeout is returned as an error
                    // after one attempt, so the same request is not submitted twice.
                    val isRetryable = e is ConnectException
                    if (!isRetryable || attempt == maxAttempts - 1) {
                        return@run handleSafeApiCallError(e)
                    }
                    delay((attempt + 1) * 1000L)
                }
                attempt++
            }
            handleSafeApiCallError(SocketTimeoutException())
        }
        return when (response) {
            is DataResponse.Success -> DataResponse.Success(
                KartablTransferResponse(
                    kartablId = response.data.result.kartablId
                )
            )
            is DataResponse.Error -> response
        }
    }
}
