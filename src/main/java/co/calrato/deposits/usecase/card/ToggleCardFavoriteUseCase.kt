/*
 * Sets a card's favorite flag through the repository. The target state is given explicitly rather
 * than flipped from the current one.
 */
package co.calrato.deposits.usecase.card

import co.calrato.deposits.repository.CardRepository
import javax.inject.Inject

class ToggleCardFavoriteUseCase @Inject constructor(
    private val cardRepository: CardRepository
) {
    suspend operator fun invoke(card: String, isFavorite: Boolean) {
        cardRepository.toggleFavorite(card, isFavorite)
    }
}
