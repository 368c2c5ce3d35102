/*
 * Passes both second-PIN flags and the card PAN straight to
 * CardRepository.changeCardSecondPinState, in the same order, and returns its DataResponse
 * unchanged.
 */
package co.calrato.deposits.usecase.card

import co.calrato.core.domain.model.DataResponse
import co.calrato.deposits.repository.CardRepository
import javax.inject.Inject

class ChangeCardSecondPinStateUseCase @Inject constructor(
    private val cardRepository: CardRepository
) {
    suspend operator fun invoke(
        activateLimitedStaticPin: Boolean,
        activateOtp: Boolean,
        cardPan: String
    ): DataResponse<Boolean> = cardRepository.changeCardSecondPinState(
        activateLimitedStaticPin,
        activateOtp,
        cardPan
    )
}
