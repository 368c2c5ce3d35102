/*
 * Room queries over the user_deposits table: bulk writes, observable reads and a per-deposit
 * balance update.
 */
package co.calrato.core.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import co.calrato.data.model.deposit.DepositEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface DepositDao {

    /**
     * Rows whose key already exists are replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDeposits(deposits: List<DepositEntity>)

    @Query("DELETE FROM user_deposits")
    suspend fun deleteAllDeposits()

    /**
     * Returns every row, including ones with isDeleted set, unlike userDepositByNumberFlow.
     */
    @Query("SELECT * FROM user_deposits")
    fun userDepositsFlow(): Flow<List<DepositEntity>>

    /**
     * Emits null while no non-deleted deposit has this number.
     */
    @Query("SELECT * FROM user_deposits where isDeleted = false AND depositNumber = :depositNumber")
    fun userDepositByNumberFlow(depositNumber: String): Flow<DepositEntity?>

    @Query("SELECT count(*) FROM user_deposits WHERE customerID = :customerId")
    suspend fun getDepositCount(customerId: String): Int

    /**
     * Changes only currentBalance; an unknown depositNumber updates nothing.
     */
    @Query("UPDATE user_deposits SET currentBalance = :balance WHERE depositNumber = :depositNumber")
    suspend fun refreshDepositBalance(
        depositNumber: String,
        balance: Long,
    )
}
