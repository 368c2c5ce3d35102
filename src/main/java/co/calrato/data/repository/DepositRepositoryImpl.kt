/*
 * Keeps a local deposit store in step with the remote deposit API and exposes it as flows of
 * domain deposits flagged with favorite status. Reads come from the deposit DAO flows, mapped with
 * favorite ids taken from the favorites DAO. Writes happen through forceSync, which replaces every
 * stored deposit, and refreshBalance, which updates one balance. Both network calls retry timeouts
 * and connection failures with growing delays, and an error response leaves the store unchanged.
 */
package co.calrato.data.repository

import co.calrato.core.data.DepositDao
import co.calrato.core.data.FavoriteDepositsDao
import co.calrato.core.domain.model.DataResponse
import co.calrato.core.network.error.handleSafeApiCallError
import co.calrato.data.api.DepositApi
import co.calrato.data.model.deposit.DepositsResponse
import co.calrato.data.model.deposit.FavoriteDepositEntity
import co.calrato.data.model.deposit.RefreshBalanceRequestDto
import co.calrato.data.model.deposit.RefreshBalanceResponseDto
import co.calrato.data.model.deposit.asDomain
import co.calrato.data.model.deposit.asEntity
import co.calrato.deposits.repository.CardRepository
import co.calrato.deposits.repository.DepositRepository
import co.calrato.domain.contact.repository.ContactRepository
import co.calrato.domain.model.deposit.Deposit

import java.net.ConnectException
import java.net.SocketTimeoutException

import javax.inject.Inject

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class DepositRepositoryImpl @Inject constructor(
    private val depositApi: DepositApi,
    private val depositDao: DepositDao,
    private val favoritesDao: FavoriteDepositsDao,
    private val cardRepository: CardRepository,
    private val contactRepository: ContactRepository
) : DepositRepository {

    override fun userDepositsFlow(): Flow<List<Deposit>> {
        return depositDao.userDepositsFlow()
            .map { entities ->
                val favoriteIds = favoritesDao.getFavoriteIds().toSet()
                entities.map { it.asDomain(favoriteIds) }
            }
    }
    override suspend fun forceSync() {
        val maxRetries = 3
        var result: DataResponse<DepositsResponse>? = null
        // Timeouts and connection failures are retried with a growing delay
        for (attempt in 0 until maxRetries) {
            try {
                val response = depositApi.getUserDeposits()
                result = DataResponse.Success(response)
                break
            } catch (e: Exception) {
                // Only the first two attempts may be retried: a timeout on attempt 0 waits 1000
                // ms, on attempt 1 waits 2000 ms, and on attempt 2 it falls through to the error
                // handler like any other exception.
                if ((e is SocketTimeoutException || e is ConnectException) && attempt != maxRetries - 1) {
                    delay((attempt + 1) * 1000L)
                    continue
                }
                result = handleSafeApiCallError(e)
                break
            }
        }
        // Turns a missing result into a timeout error so the branch below always sees a non-null
        // response.
        val response: DataResponse<DepositsResponse> = result ?: handleSafeApiCallError(SocketTimeoutException())
        when (response) {
            is DataResponse.Success -> {
                val list = (response.data.deposits.map {
                    it.asEntity()
                })
                // Deleting before inserting makes the stored set exactly the server list, so
                // deposits the server no longer returns disappear locally.
                depositDao.deleteAllDeposits()
                depositDao.insertDeposits(list)
            }
            is DataResponse.Error -> {

            }
        }
    }


    override suspend fun refreshBalance(depositNumber: String) {
        val maxRetries = 3
        var result: DataResponse<RefreshBalanceResponseDto>? = null
        // Timeouts and connection failures are retried with a growing delay
        for (attempt in 0 until maxRetries) {
            try {
                val response = depositApi.refreshDepositBalance(RefreshBalanceRequestDto(depositNumber))
                result = DataResponse.Success(response)
                break
            } catch (e: Exception) {
                if ((e is SocketTimeoutException || e is ConnectException) && attempt != maxRetries - 1) {
                    delay((attempt + 1) * 1000L)
                    continue
                }
                result = handleSafeApiCallError(e)
                break
            }
        }
        val response: DataResponse<RefreshBalanceResponseDto> = result ?: handleSafeApiCallError(SocketTimeoutException())
        // A success with a null balance leaves the stored balance untouched, and an error writes
        // nothing.
        when (response) {
            is DataResponse.Success -> {
                (response.data.balance?.let { depositDao.refreshDepositBalance(depositNumber, it) })
            }
            is DataResponse.Error -> {
            }
        }
    }

    override suspend fun depositByNumberFlow(depositNumber: String): Flow<Deposit?> {
        // Favorite ids are read once when the flow is built, so favorites toggled later do not
        // change the flags this flow emits.
        val favoriteIds = favoritesDao.getFavoriteIds().toSet()
        return depositDao.userDepositByNumberFlow(depositNumber)
            .map { entity ->
                entity?.asDomain(favoriteIds)
            }
    }

    /**
     * True adds the number to the favorites and false removes it.
     */
    override suspend fun toggleFavorite(number: String, isFavorite: Boolean) {
        if (isFavorite) {
            favoritesDao.addFavorite(FavoriteDepositEntity(number))
        } else {
            favoritesDao.removeFavorite(number)
        }
    }

    /**
     * coroutineScope returns only after all three syncs finish; if one throws, the others are
     * cancelled and the exception is rethrown to the caller.
     */
    override suspend fun sync(customerId: String) {
        coroutineScope {
            launch { forceSync() }
            launch { cardRepository.forceSync() }
            launch { contactRepository.sync() }
        }
    }


}
