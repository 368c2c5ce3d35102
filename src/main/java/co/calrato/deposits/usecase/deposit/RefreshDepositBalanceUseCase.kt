/*
 * Asks the deposit repository to refresh the balance of one deposit number.
 */
package co.calrato.deposits.usecase.deposit

import co.calrato.deposits.repository.DepositRepository
import javax.inject.Inject

class RefreshDepositBalanceUseCase @Inject constructor(
    private val depositRepository: DepositRepository
) {
    suspend operator fun invoke(depositNumber: String) = depositRepository.refreshBalance(depositNumber)
}
