/*
 * Declares the Room database for the app. It lists the eight entity classes whose tables make up
 * schema version 3, and it exposes one abstract accessor per DAO, which the implementing class
 * below fills in.
 */
package co.calrato.core.data

import androidx.room.Database
import androidx.room.RoomDatabase
import co.calrato.data.model.UserEntity
import co.calrato.data.model.card.CardEntity
import co.calrato.data.model.card.FavoriteCardEntity
import co.calrato.data.model.contact.entity.ContactDestinationEntity
import co.calrato.data.model.contact.entity.ContactEntity
import co.calrato.data.model.deposit.DepositEntity
import co.calrato.data.model.deposit.FavoriteDepositEntity
import co.calrato.data.model.services.ServiceEntity

/**
 * No automatic migration is declared, so any upgrade to version 3 depends on whatever migrations
 * the database builder is given.
 */
@Database(
    entities = [CardEntity::class, DepositEntity::class, UserEntity::class,
        ContactEntity::class, ContactDestinationEntity::class,
        FavoriteDepositEntity::class, FavoriteCardEntity::class, ServiceEntity::class],
    version = 3,
    autoMigrations = []
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun cardDao(): CardDao
    abstract fun depositDao(): DepositDao
    abstract fun userDao(): UserDao
    abstract fun contactDao(): ContactDao
    abstract fun favoriteDepositsDao(): FavoriteDepositsDao
    abstract fun favoriteCardDao(): FavoriteCardsDao
    abstract fun servicesDao(): ServiceDao
}
