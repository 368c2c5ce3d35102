/*
 * Defines the deposit data contract. Here sync needs a customer id while forceSync takes none, and
 * deposits are read as flows.
 */
package co.calrato.deposits.repository

import co.calrato.domain.model.deposit.Deposit
import kotlinx.coroutines.flow.Flow

interface DepositRepository {
    suspend fun sync(customerId: String)

    suspend fun forceSync()
    fun userDepositsFlow(): Flow<List<Deposit>>
    suspend fun toggleFavorite(number: String, isFavorite: Boolean)
    suspend fun depositByNumberFlow(depositNumber: String): Flow<Deposit?>
    suspend fun refreshBalance(depositNumber: String)
}
