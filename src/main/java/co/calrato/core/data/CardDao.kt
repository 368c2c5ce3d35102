/*
 * A Room DAO for the card table that inserts cards, deletes all of them, observes every row as a
 * Flow, counts rows, updates one card's balance and looks cards up by deposit number or card
 * number.
 */
package co.calrato.core.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import co.calrato.data.model.card.CardEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface CardDao {
    @Insert
    suspend fun insertCards(cards: List<CardEntity>)

    @Query("select * from card")
    fun getAllCards(): Flow<List<CardEntity>>

    @Query("delete from card")
    suspend fun deleteAllCards()

    @Query("select count(*) from card")
    suspend fun getRowCount(): Int

    /**
     * If no row has this cardNumber, nothing changes and no error is raised.
     */
    @Query("update card set balance = :newBalance where cardNumber = :cardNumber")
    suspend fun refreshCardBalance(newBalance: String, cardNumber: String)

    @Query("select * from card where depositNumber = :depositNumber")
    suspend fun getCardsByDepositNumber(depositNumber: String): List<CardEntity>

    /**
     * Returns null when no card has that number.
     */
    @Query("select expireDate from card where cardNumber = :cardNumber")
    suspend fun getExpiryDateByCardNumber(cardNumber: String): String?
}
