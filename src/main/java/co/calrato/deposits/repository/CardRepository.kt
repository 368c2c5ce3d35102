/*
 * Defines the card data contract that the card use cases call. Cards are read either as a flow of
 * the user's cards or as a one-shot list per deposit number. Server operations such as blocking a
 * card, changing second-PIN state and setting the first PIN return a DataResponse.
 */
package co.calrato.deposits.repository

import co.calrato.core.domain.model.DataResponse
import co.calrato.domain.model.card.BasicCardModel
import co.calrato.domain.model.card.CardModel
import co.calrato.domain.model.card.SetFirstPinResponse
import kotlinx.coroutines.flow.Flow

interface CardRepository {

    suspend fun sync()

    suspend fun forceSync()

    suspend fun getCardsByDepositNumber(depositNumber: String): List<BasicCardModel>

    fun userCardsFlow(): Flow<List<BasicCardModel>>

    suspend fun toggleFavorite(card: String, isFavorite: Boolean)

    /**
     * Takes the card number first and the deposit number second, which is the reverse of the order
     * RefreshCardBalanceUseCase receives them in.
     */
    suspend fun refreshCardBalance(cardNumber: String, depositNumber: String)

    suspend fun insertCards(cards: List<CardModel>)

    suspend fun blockCard(cardNumber: String): DataResponse<Boolean>

    suspend fun changeCardSecondPinState(
        activateLimitedStaticPin: Boolean,
        activateOtp: Boolean,
        cardPan: String
    ): DataResponse<Boolean>

    suspend fun setFirstPin(
        cardNumber: String,
        pin: String,
        cvv2: String,
        expDate: String
    ): DataResponse<SetFirstPinResponse>

    suspend fun getExpiryDateByCardNumber(cardNumber: String): String?
}
