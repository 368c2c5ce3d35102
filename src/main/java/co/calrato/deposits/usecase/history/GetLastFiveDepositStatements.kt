/*
 * Loads the newest statements of one deposit with a fixed request: page size 5, sort by "date"
 * descending, all actions, and no description or date limits. Each returned statement is mapped
 * with every model field filled, in the same way as the filtered deposit statement query. An error
 * response is passed back unchanged.
 */
package co.calrato.deposits.usecase.history

import co.calrato.core.domain.model.DataResponse
import co.calrato.core.persiandate.toJalaliDate
import co.calrato.deposits.repository.StatementRepository
import co.calrato.domain.model.statement.DepositStatementRequest
import co.calrato.domain.model.statement.Sort
import co.calrato.domain.model.statement.StatementAction

import javax.inject.Inject

class GetLastFiveDepositStatements @Inject constructor(
    private val statementRepository: StatementRepository
) {
    suspend operator fun invoke(depositNumber: String): DataResponse<List<DepositTransactionModel>> {
        // Only the deposit number varies between calls; the first argument stays 0 as in the other
        // statement queries.
        val request = DepositStatementRequest(
            0,
            pageSize = 5,
            sort = Sort("date", "desc"),
            depositNumber = depositNumber,
            action = StatementAction.ALL,
            description = null,
            from = null,
            to = null
        )
        return when (val response = statementRepository.getDepositStatement(request)) {
            is DataResponse.Success -> {
                // map keeps the response order, so whatever ordering the repository applies
                // reaches callers as is; isDeposit is true only for DEPOSIT actions.
                val mapped = response.data.statements.map { statement ->
                    DepositTransactionModel(
                        id = statement.statementId,
                        amount = statement.amount,
                        isDeposit = statement.action == StatementAction.DEPOSIT,
                        date = statement.date.toJalaliDate().orEmpty(),
                        serial = statement.serial,
                        balance = statement.balance,
                        reference = statement.reference,
                        description = statement.description,
                        payId = statement.payId
                    )
                }
                DataResponse.Success(mapped)
            }

            is DataResponse.Error -> response
        }
    }
}
