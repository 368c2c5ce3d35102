/*
 * Triggers the card repository's forceSync rather than its plain sync.
 */
package co.calrato.deposits.usecase.card

import co.calrato.deposits.repository.CardRepository
import javax.inject.Inject

class RefreshCardsUseCase @Inject constructor(
    private val cardRepository: CardRepository
) {
    suspend operator fun invoke() = cardRepository.forceSync()
}
