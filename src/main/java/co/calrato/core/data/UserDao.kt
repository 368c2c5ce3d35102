/*
 * Declares access to the users table: an insert that replaces a conflicting row, a check for a
 * customer number and a flow of the first user row. It also provides a delete of every row.
 */
package co.calrato.core.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import co.calrato.data.model.UserEntity

import kotlinx.coroutines.flow.Flow

@Dao
interface UserDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertUser(user: UserEntity)

    @Query("SELECT EXISTS(SELECT 1 FROM users WHERE customer_number = :customerNumber LIMIT 1)")
    suspend fun isExistUserByCustomerNumber(customerNumber: String): Boolean

    /**
     * Emits null while the users table is empty, otherwise at most one row.
     */
    @Query("select * from users limit 1")
    fun userInfoFlow(): Flow<UserEntity?>

    @Query("delete from users")
    suspend fun deleteAllUsers()
}
