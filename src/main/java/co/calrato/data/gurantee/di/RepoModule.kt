/*
 * Binds GuaranteeRepository to GuaranteeRepositoryImpl as a singleton, so the retrying
 * implementation and its GuaranteeApi are shared within the component.
 */
package co.calrato.data.gurantee.di

import co.calrato.data.gurantee.repository.GuaranteeRepositoryImpl
import co.calrato.domain.guarantee.repository.GuaranteeRepository

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

@Module
interface RepoModule {
    @Binds
    @Singleton
    fun provideGuaranteeRepository(
        guaranteeRepositoryImpl: GuaranteeRepositoryImpl
    ): GuaranteeRepository
}
