/*
 * Fetches card statements for one card number by turning a StatementFilter into a
 * DepositStatementRequest, calling the repository once and mapping each returned statement to a
 * DepositTransactionModel. Date bounds become ISO-8601 UTC strings, while the amount range, bill
 * id, pay id and transaction types pass through as given. Only id, amount, isDeposit and date are
 * filled, so the other model fields keep their defaults. An error response is returned unchanged.
 */
package co.calrato.deposits.usecase.history

import co.calrato.core.domain.model.DataResponse
import co.calrato.core.persiandate.toJalaliDate
import co.calrato.deposits.repository.StatementRepository
import co.calrato.domain.model.statement.DepositStatementRequest
import co.calrato.domain.model.statement.Sort

import javax.inject.Inject

import kotlin.time.Instant

class GetCardStatements @Inject constructor(
    private val statementRepository: StatementRepository
) {
    suspend operator fun invoke(
        depositNumber: String,
        filter: StatementFilter
    ): DataResponse<List<DepositTransactionModel>> {
        // A missing bound stays null and is sent as null; a set one goes through its epoch
        // milliseconds, so 0 ms becomes "1970-01-01T00:00:00Z".
        val fromInstant = filter.from?.let { Instant.fromEpochMilliseconds(it.time) }
        val toInstant = filter.to?.let { Instant.fromEpochMilliseconds(it.time) }
        val request = DepositStatementRequest(
            0,
            pageSize = filter.maxSize,
            sort = Sort("", ""),
            cardNumber = depositNumber,
            action = filter.action,
            description = filter.description,
            from = fromInstant?.toString(),
            to = toInstant?.toString(),
            minAmount = filter.fromAmount,
            maxAmount = filter.toAmount,
            billId = filter.billId,
            payId = filter.payId,
            transactionTypes = filter.transactionType
        )
        return when (val response = statementRepository.getCardStatement(request)) {
            is DataResponse.Success -> {
                // isDeposit is true only for negative amounts, so -50.0 gives true and 50.0 gives
                // false; a null Jalali conversion leaves an empty date string.
                val mapped = response.data.statements.map { statement ->
                    DepositTransactionModel(
                        id = statement.refNumber,
                        amount = statement.amount,
                        isDeposit = statement.amount < 0,
                        date = statement.date.toJalaliDate().orEmpty()
                    )
                }
                DataResponse.Success(mapped)
            }

            is DataResponse.Error -> response
        }
    }
}
