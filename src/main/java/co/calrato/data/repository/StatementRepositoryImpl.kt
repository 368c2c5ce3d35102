/*
 * Fetches deposit and card statements and downloads statement files through StatementApi,
 * converting requests to DTOs and responses to domain models wrapped in DataResponse. All three
 * methods share one retry pattern: up to three calls, retrying only socket timeouts and connection
 * failures, and turning any other failure into an error result via handleSafeApiCallError.
 */
package co.calrato.data.repository

import android.content.Context
import co.calrato.core.domain.model.DataResponse
import co.calrato.core.network.error.handleSafeApiCallError
import co.calrato.data.api.StatementApi
import co.calrato.data.model.statement.asDomain
import co.calrato.data.model.statement.asDto
import co.calrato.data.model.statement.toDto
import co.calrato.deposits.repository.StatementRepository
import co.calrato.domain.model.statement.CardStatementResponse
import co.calrato.domain.model.statement.DepositStatementRequest
import co.calrato.domain.model.statement.DepositStatementResponse
import co.calrato.domain.model.statement.DownloadStatementRequest
import co.calrato.domain.model.statement.ExportType
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.io.FileOutputStream
import java.net.ConnectException
import java.net.SocketTimeoutException
import javax.inject.Inject
import kotlinx.coroutines.delay

/**
 * The application context is used only to reach its cache directory for downloaded files.
 */
class StatementRepositoryImpl @Inject constructor(
    private val statementApi: StatementApi,
    @ApplicationContext private val context: Context
) : StatementRepository {

    override suspend fun getDepositStatement(
        request: DepositStatementRequest
    ): DataResponse<DepositStatementResponse> {
        var attempt = 0
        // Three attempts mean waits of 1000 ms after the first failure and 2000 ms after the
        // second, so a call that times out every time returns an error after about 3 seconds of
        // delay plus call time.
        val maxAttempts = 3

        // Transient network failures are retried with a growing delay
        while (attempt < maxAttempts) {
            val response = try {
                statementApi.getDepositStatements(
                    request = request.asDto()
                )
            } catch (e: Exception) {
                val isTimeoutOrTransient =
                    e is SocketTimeoutException || e is java.net.ConnectException

                // Any other exception, such as an HTTP error, is returned at once; a transient
                // failure on the last attempt (attempt 2) is returned instead of retried.
                if (!isTimeoutOrTransient || attempt == maxAttempts - 1) {
                    return e.handleSafeApiCallError()
                } else {
                    delay(1000L * (attempt + 1))
                    attempt++
                    continue
                }
            }
            return DataResponse.Success(response.asDomain())
        }

        return SocketTimeoutException().handleSafeApiCallError()
    }


    /**
     * Same request type and retry schedule as getDepositStatement; only the API call and the
     * mapped response type differ.
     */
    override suspend fun getCardStatement(
        request: DepositStatementRequest
    ): DataResponse<CardStatementResponse> {
        var attempt = 0
        val maxAttempts = 3

        // Transient network failures are retried with a growing delay
        while (attempt < maxAttempts) {
            val response = try {
                statementApi.getCardStatements(
                    request = request.asDto()
                )
            } catch (e: Exception) {
                val isTimeoutOrTransient = e is SocketTimeoutException || e is java.net.ConnectException

                if (!isTimeoutOrTransient || attempt == maxAttempts - 1) {
                    return e.handleSafeApiCallError()
                } else {
                    delay(1000L * (attempt + 1))
                    attempt++
                    continue
                }
            }
            return DataResponse.Success(response.asDomain())
        }

        return SocketTimeoutException().handleSafeApiCallError()
    }

    override suspend fun downloadStatement(
        request: DownloadStatementRequest
    ): DataResponse<File> {
        var attempt = 0
        val maxAttempts = 3

        // Transient network failures are retried with a growing delay
        while (attempt < maxAttempts) {
            try {
                val response = statementApi.downloadStatement(request.toDto())

                // A non-2xx response or missing body throws a plain Exception, which is neither a
                // timeout nor a connection error, so the catch below returns it without retrying.
                if (!response.isSuccessful) {
                    throw Exception("Download failed")
                }

                val body = response.body() ?: throw Exception("Empty body")

                // Any export type other than PDF is saved with the xlsx extension.
                val fileName = if (request.exportType == ExportType.PDF) {
                    "statement.pdf"
                } else {
                    "statement.xlsx"
                }

                // The name is fixed, so each download of the same type overwrites the previous
                // file in the cache directory.
                val file = File(context.cacheDir, fileName)

                // use closes both streams even if copying throws; a timeout while reading the body
                // reaches the catch below and is retried like one from the call.
                body.byteStream().use { input ->
                    FileOutputStream(file).use { output ->
                        input.copyTo(output)
                    }
                }

                return DataResponse.Success(file)

            } catch (e: Exception) {
                // Retries only timeout and connection failures before the last attempt; everything
                // else becomes an error result.
                if ((e is SocketTimeoutException || e is ConnectException) && attempt != maxAttempts - 1) {
                    delay(1000L * (attempt + 1))
                    attempt++
                } else {
                    return e.handleSafeApiCallError()
                }
            }
        }

        return SocketTimeoutException().handleSafeApiCallError()
    }


}
