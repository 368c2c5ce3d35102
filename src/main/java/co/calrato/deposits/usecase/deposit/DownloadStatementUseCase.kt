/*
 * Hands a download request to StatementRepository and returns the resulting File inside
 * DataResponse unchanged. Its Inject annotation comes from jakarta.inject, while the other use
 * cases here use javax.inject.
 */
package co.calrato.deposits.usecase.deposit

import co.calrato.core.domain.model.DataResponse
import co.calrato.deposits.repository.StatementRepository
import co.calrato.domain.model.statement.DownloadStatementRequest
import jakarta.inject.Inject
import java.io.File

class DownloadStatementUseCase @Inject constructor(
    private val repository: StatementRepository
) {
    suspend operator fun invoke(request: DownloadStatementRequest):
            DataResponse<File> {
        return repository.downloadStatement(request)
    }
}
