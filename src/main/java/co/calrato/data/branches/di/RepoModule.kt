/*
 * Binds all three branch domain repository interfaces to the one ProvincesRepositoryImpl class,
 * each binding marked singleton.
 */
package co.calrato.data.branches.di

import co.calrato.data.branches.repository.ProvincesRepositoryImpl
import co.calrato.domain.branches.repository.BranchesRepository
import co.calrato.domain.branches.repository.CitiesRepository
import co.calrato.domain.branches.repository.ProvincesRepository
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
interface RepoModule {
    /**
     * ProvincesRepositoryImpl carries no scope of its own, so each scoped binding here caches its
     * own instance instead of the three sharing one.
     */
    @Singleton
    @Binds
    fun provideProvincesRepository(
        repositoryImpl: ProvincesRepositoryImpl
    ): ProvincesRepository

    @Singleton
    @Binds
    fun provideCitiesRepository(
        repositoryImpl: ProvincesRepositoryImpl
    ): CitiesRepository

    @Singleton
    @Binds
    fun provideBranchesRepository(
        repositoryImpl: ProvincesRepositoryImpl
    ): BranchesRepository
}
