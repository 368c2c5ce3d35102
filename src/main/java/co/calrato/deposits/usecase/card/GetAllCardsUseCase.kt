/*
 * Returns the repository's flow of user cards unchanged. The call does not suspend, so no work
 * runs until the flow is collected.
 */
package co.calrato.deposits.usecase.card

import co.calrato.deposits.repository.CardRepository
import co.calrato.domain.model.card.BasicCardModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetAllCardsUseCase @Inject constructor(
    private val cardRepository: CardRepository
) {
    operator fun invoke(): Flow<List<BasicCardModel>> = cardRepository.userCardsFlow()
}
