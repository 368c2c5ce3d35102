/*
 * Hands a deposit number and the wanted favorite flag straight to the repository, adding no checks
 * and returning nothing.
 */
package co.calrato.deposits.usecase.deposit

import co.calrato.deposits.repository.DepositRepository

import javax.inject.Inject

class ToggleDepositFavoriteUseCase @Inject constructor(
    private val depositRepository: DepositRepository
) {
    suspend operator fun invoke(number: String, isFavorite: Boolean) {
        depositRepository.toggleFavorite(number, isFavorite)
    }
}
