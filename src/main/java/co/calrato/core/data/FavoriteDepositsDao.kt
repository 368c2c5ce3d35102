/*
 * Stores favorite deposit numbers in favorite_deposits, mirroring the card favorites with add,
 * remove and two list reads.
 */
package co.calrato.core.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import co.calrato.data.model.deposit.FavoriteDepositEntity

@Dao
interface FavoriteDepositsDao {
    /**
     * A conflicting depositNumber row is replaced rather than raising an error.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addFavorite(entity: FavoriteDepositEntity)

    @Query("DELETE FROM favorite_deposits WHERE depositNumber = :id")
    suspend fun removeFavorite(id: String)

    @Query("SELECT * FROM favorite_deposits")
    suspend fun getAllFavorites(): List<FavoriteDepositEntity>

    @Query("SELECT depositNumber FROM favorite_deposits")
    suspend fun getFavoriteIds(): List<String>
}
