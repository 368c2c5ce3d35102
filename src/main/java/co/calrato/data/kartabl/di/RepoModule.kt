/*
 * Binds KartablRepositoryImpl as the KartablRepository that Dagger injects, with one instance
 * shared within the Singleton-scoped component.
 */
package co.calrato.data.kartabl.di

import co.calrato.data.kartabl.repository.KartablRepositoryImpl
import co.calrato.domain.kartabl.repository.KartablRepository

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

@Module
interface RepoModule {
    @Singleton
    @Binds
    fun provideKartablRepository(guaranteeRepositoryImpl: KartablRepositoryImpl): KartablRepository
}
