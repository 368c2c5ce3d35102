/*
 * Runs the deposit repository's forceSync, which, unlike sync, needs no customer id.
 */
package co.calrato.deposits.usecase.deposit

import co.calrato.deposits.repository.DepositRepository
import javax.inject.Inject

class RefreshDepositsUseCase @Inject constructor(
    private val depositRepository: DepositRepository
) {
    suspend operator fun invoke() = depositRepository.forceSync()
}
