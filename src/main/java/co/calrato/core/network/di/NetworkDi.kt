/*
 * Binds GuestSessionManager and TokenStorage to their implementations as singletons, so every
 * injection point in the component receives one shared instance of each.
 */
package co.calrato.core.network.di

import co.calrato.core.network.guestAuth.GuestSessionManager
import co.calrato.core.network.guestAuth.SessionManagerImpl
import co.calrato.core.network.guestAuth.TokenStorage
import co.calrato.core.network.guestAuth.TokenStorageImpl
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
interface NetworkDi {
    @Binds
    @Singleton
    fun provideSessionManager(sessionManagerImpl: SessionManagerImpl): GuestSessionManager

    @Binds
    @Singleton
    fun provideTokenStorage(tokenStorageImpl: TokenStorageImpl): TokenStorage

}
