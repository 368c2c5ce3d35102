/*
 * Returns the repository's flow of the user's deposits as is. GetTopFiveDepositsUseCase builds its
 * ranked list from the same flow.
 */
package co.calrato.deposits.usecase.deposit

import co.calrato.deposits.repository.DepositRepository
import co.calrato.domain.model.deposit.Deposit
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetAllDepositsUseCase @Inject constructor(
    private val depositRepository: DepositRepository
) {
    operator fun invoke(): Flow<List<Deposit>> = depositRepository.userDepositsFlow()
}
