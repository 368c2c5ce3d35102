/*
 * Declares the statement endpoints: deposit and card statement inquiries that return parsed
 * objects, and a download that hands back the raw file response.
 */
package co.calrato.data.api

import co.calrato.data.model.statement.CardStatementResponseDto
import co.calrato.data.model.statement.DepositStatementRequestDto
import co.calrato.data.model.statement.DepositStatementResponseDto
import co.calrato.data.model.statement.DownloadStatementRequestDto
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Streaming

interface StatementApi {

    @POST("inquiry/statement")
    suspend fun getDepositStatements(
        @Body request: DepositStatementRequestDto
    ): DepositStatementResponseDto

    /**
     * Reuses the deposit statement request type for card statements.
     */
    @POST("inquiry/cardStatement")
    suspend fun getCardStatements(
        @Body request: DepositStatementRequestDto
    ): CardStatementResponseDto

    @Streaming
    @POST("reporting/deposit/statement")
    suspend fun downloadStatement(
        @Body request: DownloadStatementRequestDto
    ): Response<ResponseBody>
}
