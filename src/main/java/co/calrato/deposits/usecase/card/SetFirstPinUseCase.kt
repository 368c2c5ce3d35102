/*
 * Forwards the card number, new PIN, CVV2 and expiry date to CardRepository.setFirstPin in that
 * order and returns its DataResponse. Nothing here validates or reformats the values, so callers
 * must supply them in the form the repository expects.
 */
package co.calrato.deposits.usecase.card

import co.calrato.core.domain.model.DataResponse
import co.calrato.deposits.repository.CardRepository
import co.calrato.domain.model.card.SetFirstPinResponse
import javax.inject.Inject

class SetFirstPinUseCase @Inject constructor(
    private val cardRepository: CardRepository
) {
    suspend operator fun invoke(
        cardNumber: String,
        pin: String,
        cvv2: String,
        expDate: String
    ): DataResponse<SetFirstPinResponse> {
        return cardRepository.setFirstPin(cardNumber, pin, cvv2, expDate)
    }
}
