/*
 * A Hilt module in the singleton component that builds the Room database once and exposes each DAO
 * from it, so every DAO consumer shares one database.
 */
package co.calrato.core.di

import android.content.Context
import androidx.room.Room
import co.calrato.core.data.AppDatabase
import co.calrato.core.data.CardDao
import co.calrato.core.data.ContactDao
import co.calrato.core.data.DepositDao
import co.calrato.core.data.FavoriteCardsDao
import co.calrato.core.data.FavoriteDepositsDao
import co.calrato.core.data.ServiceDao
import co.calrato.core.data.UserDao
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * One AppDatabase per application; each DAO is taken from it. The factories call these methods on
 * a module instance, so this is a class rather than an object.
 */
@Module
@InstallIn(SingletonComponent::class)
class DatabaseModule {

    @Provides
    @Singleton
    fun provideDatabase(@ApplicationContext applicationContext: Context): AppDatabase =
        Room.databaseBuilder(applicationContext, AppDatabase::class.java, "app_database").build()

    /**
     * The DAO providers are unscoped, so each injection calls the matching AppDatabase accessor
     * again while still using the one shared database.
     */
    @Provides
    fun provideCardDao(database: AppDatabase): CardDao = database.cardDao()

    @Provides
    fun provideDepositDao(database: AppDatabase): DepositDao = database.depositDao()

    @Provides
    fun provideUserDao(database: AppDatabase): UserDao = database.userDao()

    @Provides
    fun provideContactDao(database: AppDatabase): ContactDao = database.contactDao()

    @Provides
    fun provideFavoriteDepositsDao(database: AppDatabase): FavoriteDepositsDao = database.favoriteDepositsDao()

    /**
     * This parameter is named db here and database above; the name has no effect on binding.
     */
    @Provides
    fun provideFavoriteCardDao(db: AppDatabase): FavoriteCardsDao = db.favoriteCardDao()

    @Provides
    fun provideServicesDao(db: AppDatabase): ServiceDao = db.servicesDao()
}
