/*
 * Tells Dagger to supply ServiceRepositoryImpl wherever ServicesRepository is requested, as one
 * instance scoped to the installing component.
 */
package co.calrato.data.services.di

import co.calrato.data.services.repository.ServiceRepositoryImpl
import co.calrato.domain.services.repository.ServicesRepository

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

@Module
interface RepositoryModule {

    @Singleton
    @Binds
    fun bindServiceRepoModule(impl: ServiceRepositoryImpl): ServicesRepository
}
