/*
 * Stores favorite card numbers in favorite_cards, with add, remove and two list reads.
 */
package co.calrato.core.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import co.calrato.data.model.card.FavoriteCardEntity

@Dao
interface FavoriteCardsDao {
    /**
     * On a key conflict the old row is replaced, so re-adding a favorite does not throw.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addFavorite(entity: FavoriteCardEntity)

    @Query("DELETE FROM favorite_cards WHERE cardNumber = :id")
    suspend fun removeFavorite(id: String)

    @Query("SELECT * FROM favorite_cards")
    suspend fun getAllFavorites(): List<FavoriteCardEntity>

    @Query("SELECT cardNumber FROM favorite_cards")
    suspend fun getFavoriteIds(): List<String>
}
