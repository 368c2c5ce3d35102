/*
 * Room access to the service table: bulk insert, a live list and popularity flags kept per
 * provider.
 */
package co.calrato.core.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import co.calrato.data.model.services.ServiceEntity
import co.calrato.domain.model.services.DomainServiceItemProvider
import kotlinx.coroutines.flow.Flow

@Dao
interface ServiceDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(services: List<ServiceEntity>)

    @Query("SELECT * FROM service")
    fun observeServices(): Flow<List<ServiceEntity>>

    /**
     * Sets isPopular on every row sharing this provider, not just one service.
     */
    @Query("UPDATE service SET isPopular = :value WHERE provider = :provider")
    suspend fun updatePopular(provider: DomainServiceItemProvider, value: Boolean)

    /**
     * Compares with 1 because SQLite stores the Boolean as an integer.
     */
    @Query("SELECT count(*) FROM service WHERE isPopular = 1")
    suspend fun getPopularCount(): Int
}
