/*
 * Exposes ConvertNumberRepositoryImpl as the ConvertNumberRepository binding, scoped Singleton, so
 * its injected ConvertNumberApi is held by that one instance.
 */
package co.calrato.data.convertnumber.di

import co.calrato.data.convertnumber.repository.ConvertNumberRepositoryImpl
import co.calrato.domain.convertnumber.repository.ConvertNumberRepository

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

@Module
interface ConvertNumberRepoModule {

    @[Binds Singleton]
    fun provideConvertNumberRepository(
        convertNumberRepositoryImpl: ConvertNumberRepositoryImpl
    ): ConvertNumberRepository
}
