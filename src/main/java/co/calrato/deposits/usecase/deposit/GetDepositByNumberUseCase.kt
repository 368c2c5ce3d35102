/*
 * Suspends, then returns a flow for one deposit number. The flow's values are nullable, so
 * collectors must handle a null deposit.
 */
package co.calrato.deposits.usecase.deposit

import co.calrato.deposits.repository.DepositRepository
import co.calrato.domain.model.deposit.Deposit
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetDepositByNumberUseCase @Inject constructor(
    private val depositRepository: DepositRepository
) {
    suspend operator fun invoke(depositNumber: String): Flow<Deposit?> =
        depositRepository.depositByNumberFlow(depositNumber)
}
