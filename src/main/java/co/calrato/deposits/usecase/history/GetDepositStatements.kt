/*
 * Fetches statements for one deposit number. The filter's page size, action, description and date
 * range go into a DepositStatementRequest, the repository is called once, and each statement
 * becomes a DepositTransactionModel with every field filled. The filter's amount range, bill id,
 * pay id and transaction types are not forwarded here, unlike the card statement path. Errors come
 * back unchanged.
 */
package co.calrato.deposits.usecase.history

import co.calrato.core.domain.model.DataResponse
import co.calrato.core.persiandate.toJalaliDate
import co.calrato.deposits.repository.StatementRepository
import co.calrato.domain.model.statement.DepositStatementRequest
import co.calrato.domain.model.statement.Sort
import co.calrato.domain.model.statement.StatementAction

import javax.inject.Inject

import kotlin.time.Instant

class GetDepositStatements @Inject constructor(
    private val statementRepository: StatementRepository
) {
    suspend operator fun invoke(
        depositNumber: String,
        filter: StatementFilter
    ): DataResponse<List<DepositTransactionModel>> {
        // Date bounds become ISO-8601 UTC strings via epoch milliseconds, and null bounds are sent
        // as null.
        val fromInstant = filter.from?.let { Instant.fromEpochMilliseconds(it.time) }
        val toInstant = filter.to?.let { Instant.fromEpochMilliseconds(it.time) }
        // Sort gets two empty strings here, whereas the last-five query passes "date" and "desc".
        val request = DepositStatementRequest(
            0,
            pageSize = filter.maxSize,
            sort = Sort("", ""),
            depositNumber = depositNumber,
            action = filter.action,
            description = filter.description,
            from = fromInstant?.toString(),
            to = toInstant?.toString()
        )
        return when (val response = statementRepository.getDepositStatement(request)) {
            is DataResponse.Success -> {
                // isDeposit follows the statement action rather than the sign of the amount, so
                // only StatementAction.DEPOSIT rows count as deposits; a null Jalali conversion
                // becomes an empty date string.
                val mapped = response.data.statements.map { statement ->
                    DepositTransactionModel(
                        id = statement.statementId,
                        amount = statement.amount,
                        isDeposit = statement.action == StatementAction.DEPOSIT,
                        date = statement.date.toJalaliDate().orEmpty(),
                        description = statement.description,
                        reference = statement.reference,
                        payId = statement.payId,
                        serial = statement.serial,
                        balance = statement.balance
                    )
                }
                DataResponse.Success(mapped)
            }

            is DataResponse.Error -> response
        }
    }
}
