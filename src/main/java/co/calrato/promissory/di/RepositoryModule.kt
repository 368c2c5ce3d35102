/*
 * Binds PromissoryRepositoryImpl as the singleton PromissoryRepository, so every injection of the
 * interface gets one shared implementation.
 */
package co.calrato.promissory.di

import co.calrato.promissory.repository.PromissoryRepositoryImpl
import co.calrato.repository.PromissoryRepository
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
interface RepositoryModule {
    @Singleton
    @Binds
    fun bindPromissoryRepoModule(impl: PromissoryRepositoryImpl): PromissoryRepository
}
