/*
 * Exposes the cheque sheets query as an injectable use case with no logic of its own.
 */
package co.calrato.domain.cheque.repository.usecase

import co.calrato.core.domain.model.DataResponse
import co.calrato.domain.cheque.repository.repository.ChequeRepository
import co.calrato.domain.model.cheque.ChequeSheetsRequest
import co.calrato.domain.model.cheque.ChequeSheetsResponse
import javax.inject.Inject

class GetChequeSheetsUseCase @Inject constructor(private val chequeRepository: ChequeRepository) {
    /**
     * Delegates to getChequeSheets and returns its list wrapper unchanged. An empty list is passed
     * on as is.
     */
    suspend operator fun invoke(chequeSheetsRequest: ChequeSheetsRequest): DataResponse<List<ChequeSheetsResponse>> {
        return chequeRepository.getChequeSheets(chequeSheetsRequest)
    }
}
