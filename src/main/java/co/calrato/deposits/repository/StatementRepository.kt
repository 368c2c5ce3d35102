/*
 * Defines the statement contract. Card and deposit statements use the same DepositStatementRequest
 * type and differ only in their response type.
 */
package co.calrato.deposits.repository

import co.calrato.core.domain.model.DataResponse
import co.calrato.domain.model.statement.CardStatementResponse
import co.calrato.domain.model.statement.DepositStatementRequest
import co.calrato.domain.model.statement.DepositStatementResponse
import co.calrato.domain.model.statement.DownloadStatementRequest
import java.io.File

interface StatementRepository {
    suspend fun getCardStatement(request: DepositStatementRequest): DataResponse<CardStatementResponse>
    suspend fun getDepositStatement(request: DepositStatementRequest): DataResponse<DepositStatementResponse>
    /**
     * A download returns a java.io.File wrapped in DataResponse instead of a parsed model.
     */
    suspend fun downloadStatement(request: DownloadStatementRequest): DataResponse<File>
}
