/*
 * Suspends until the repository returns the cards for one deposit number, as a one-shot list
 * rather than a flow.
 */
package co.calrato.deposits.usecase.card

import co.calrato.deposits.repository.CardRepository
import javax.inject.Inject

class GetCardsByDepositNumber @Inject constructor(
    private val cardRepository: CardRepository
) {
    suspend operator fun invoke(depositNumber: String) =
        cardRepository.getCardsByDepositNumber(depositNumber)
}
