/*
 * Refreshes the balance of one card through CardRepository.
 */
package co.calrato.deposits.usecase.card

import co.calrato.deposits.repository.CardRepository
import javax.inject.Inject

class RefreshCardBalanceUseCase @Inject constructor(
    private val cardRepository: CardRepository
) {
    /**
     * This takes depositNumber first, but the repository takes cardNumber first, so the arguments
     * are swapped when passed on.
     */
    suspend operator fun invoke(depositNumber: String, cardNumber: String) =
        cardRepository.refreshCardBalance(cardNumber, depositNumber)
}
