/*
 * Serves card data by combining a local card table and a favorites table with remote deposit and
 * card endpoints. Reads come from the DAOs: the card flow and the per-deposit lookup both mark
 * each card as favorite using the stored favorite ids, and fill missing fields with defaults.
 * Network calls go through retryData, which turns thrown exceptions into DataResponse errors.
 * Fetched cards replace the whole card table, and a balance refresh updates stored rows by card
 * number. sync calls the network only when the table is empty, while forceSync fetches every time.
 */
package co.calrato.data.repository

import co.calrato.core.data.CardDao
import co.calrato.core.data.FavoriteCardsDao
import co.calrato.core.domain.model.DataResponse
import co.calrato.core.network.error.handleSafeApiCallError
import co.calrato.core.persiandate.toJalaliMonthYear
import co.calrato.data.api.CardApi
import co.calrato.data.api.DepositApi
import co.calrato.data.model.card.ChangeCardSecondPinStateRequestDto
import co.calrato.data.model.card.FavoriteCardEntity
import co.calrato.data.model.card.PanRequestDto
import co.calrato.data.model.card.SetFirstPinRequestDto
import co.calrato.data.model.card.asDomain
import co.calrato.data.model.card.asEntity
import co.calrato.data.model.card.toDomain
import co.calrato.data.model.deposit.RefreshBalanceRequestDto
import co.calrato.deposits.repository.CardRepository
import co.calrato.domain.model.card.BasicCardModel
import co.calrato.domain.model.card.CardModel
import co.calrato.domain.model.card.CardStatusModel
import co.calrato.domain.model.card.CardTypeModel
import co.calrato.domain.model.card.SetFirstPinResponse

import java.net.ConnectException
import java.net.SocketTimeoutException

import javax.inject.Inject

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Runs [block] up to [maxAttempts] times. Timeouts and connection failures are retried
 * with a linearly growing delay; any other error, or a failure on the last attempt,
 * is turned into an error response.
 */
private suspend inline fun <T> retryData(
    maxAttempts: Int = 3,
    block: () -> DataResponse<T>
): DataResponse<T> {
    // Each pass either returns or retries. It returns on success, on any non-network error, or on
    // the last attempt; otherwise it waits and tries again. With the default of 3, failed attempts
    // wait 1000 ms and then 2000 ms, and a failure on the third attempt is returned as an error.
    repeat(maxAttempts) { attempt ->
        try {
            return block()
        } catch (e: Exception) {
            val isNetworkError = e is SocketTimeoutException || e is ConnectException
            val isLastAttempt = attempt == maxAttempts - 1
            if (!isNetworkError || isLastAttempt) return handleSafeApiCallError(e)
            delay((attempt + 1) * 1000L)
        }
    }
    // Reached only when maxAttempts is zero or less, since repeat then runs no pass; block never
    // runs and a timeout error is returned.
    return handleSafeApiCallError(SocketTimeoutException())
}

class CardRepositoryImpl @Inject constructor(
    private val cardDao: CardDao,
    private val depositsApi: DepositApi,
    private val favoritesDao: FavoriteCardsDao,
    private val cardApi: CardApi
) : CardRepository {

    /**
     * The favorite ids are read once per emission of the card table and are not observed on their
     * own. A favorites change shows up here only when the card table emits again.
     */
    override fun userCardsFlow(): Flow<List<BasicCardModel>> =
        cardDao.getAllCards()
            .map { cards ->
                val set = favoritesDao.getFavoriteIds().toSet()
                // Favorite status is matched by card number, not by id. A missing status becomes
                // OK, a missing type becomes DEBIT, missing flags become false and missing strings
                // become empty.
                cards.map { card ->
                    BasicCardModel(
                        cardId = card.id,
                        cardNumber = card.cardNumber ?: "",
                        cardStatusModel = card.status?.asDomain() ?: CardStatusModel.OK,
                        cardTypeModel = card.type?.asDomain() ?: CardTypeModel.DEBIT,
                        balance = card.balance,
                        depositNumber = card.depositNumber ?: "",
                        expireDate = card.expireDate ?: "",
                        isFavorite = card.cardNumber in set,
                        otpActivated = card.otpActivated ?: false,
                        staticPinActivated = card.staticPinActivated ?: false
                    )
                }
            }

    override suspend fun insertCards(cards: List<CardModel>) {
        cardDao.insertCards(cards.asEntity())
    }

    override suspend fun sync() {
        // Any existing row skips the network entirely, so stored cards stay as they are until
        // forceSync runs.
        if (cardDao.getRowCount() > 0) return
        forceSync()
    }

    override suspend fun forceSync() {
        val result = retryData {
            DataResponse.Success(depositsApi.getUserCards())
        }

        if (result is DataResponse.Success) {
            val response = result.data
            // Rows are deleted only after a successful fetch, so a failed fetch leaves the old
            // cards in place.
            cardDao.deleteAllCards()
            cardDao.insertCards(response.map { it.asEntity() })
        }
    }

    override suspend fun refreshCardBalance(cardNumber: String, depositNumber: String) {
        val result = retryData {
            DataResponse.Success(
                depositsApi.refreshDepositBalance(
                    RefreshBalanceRequestDto(depositNumber)
                )
            )
        }
        if (result is DataResponse.Success) {
            // A null balance leaves the stored value untouched. The request is keyed by deposit
            // number, but the result is stored as a string against the card number.
            result.data.balance?.let { balance ->
                cardDao.refreshCardBalance(
                    newBalance = balance.toString(),
                    cardNumber = cardNumber
                )
            }
        }
    }

    override suspend fun setFirstPin(
        cardNumber: String,
        pin: String,
        cvv2: String,
        expDate: String
    ): DataResponse<SetFirstPinResponse> {
        return when (val res = retryData {
            DataResponse.Success(
                depositsApi.setFirstPin(
                    SetFirstPinRequestDto(
                        pan = cardNumber,
                        pin = pin,
                        expDate = expDate,
                        cvv2 = cvv2
                    )
                )
            )
        }) {
            is DataResponse.Success -> {
                // Only the success payload is converted; an error response is returned unchanged.
                DataResponse.Success(res.data.toDomain())
            }

            is DataResponse.Error -> res
        }
    }

    override suspend fun getExpiryDateByCardNumber(cardNumber: String): String? {
        // Returns null when no expiry date is stored; otherwise the stored value is converted to a
        // Jalali month-year string.
        val result = cardDao.getExpiryDateByCardNumber(cardNumber) ?: return null
        return result.toJalaliMonthYear()
    }

    override suspend fun getCardsByDepositNumber(depositNumber: String): List<BasicCardModel> {
        // Same mapping and defaults as userCardsFlow, but read once rather than observed.
        val set: Set<String> = favoritesDao.getFavoriteIds().toSet()
        return cardDao.getCardsByDepositNumber(depositNumber).map { card ->
            BasicCardModel(
                cardId = card.id,
                cardNumber = card.cardNumber ?: "",
                cardStatusModel = card.status?.asDomain() ?: CardStatusModel.OK,
                cardTypeModel = card.type?.asDomain() ?: CardTypeModel.DEBIT,
                balance = card.balance,
                depositNumber = card.depositNumber ?: "",
                expireDate = card.expireDate ?: "",
                isFavorite = card.cardNumber in set,
                otpActivated = card.otpActivated ?: false,
                staticPinActivated = card.staticPinActivated ?: false
            )
        }
    }

    override suspend fun toggleFavorite(card: String, isFavorite: Boolean) {
        // The card mappings compare favorite ids with card numbers, so a card shows as favorite
        // only if the string stored here equals its card number.
        if (isFavorite) favoritesDao.addFavorite(FavoriteCardEntity(card))
        else favoritesDao.removeFavorite(card)
    }

    /**
     * Sends the card number as the request's pan.
     */
    override suspend fun blockCard(cardNumber: String): DataResponse<Boolean> {
        val result = retryData {
            DataResponse.Success(
                cardApi.hotCard(
                    PanRequestDto(
                        cardNumber = cardNumber
                    )
                )
            )
        }

        // The response is reduced to its isDone flag; errors pass through as they are.
        return when (result) {
            is DataResponse.Success -> DataResponse.Success(result.data.isDone)
            is DataResponse.Error -> result
        }
    }

    override suspend fun changeCardSecondPinState(
        activateLimitedStaticPin: Boolean,
        activateOtp: Boolean,
        cardPan: String
    ): DataResponse<Boolean> {
        // Both flags go in one request, so the caller must give the intended state of each, not
        // only the one being changed.
        val result = retryData {
            DataResponse.Success(
                cardApi.changeCardSecondPinState(
                    ChangeCardSecondPinStateRequestDto(
                        activateLimitedStaticPin = activateLimitedStaticPin,
                        activateOtp = activateOtp,
                        cardPan = cardPan
                    )
                )
            )
        }

        return when (result) {
            is DataResponse.Success -> DataResponse.Success(result.data.isDone)
            is DataResponse.Error -> result
        }
    }
}
