/*
 * Dagger module that binds the cheque repository interface to ChequeRepositoryImpl as a singleton,
 * so every injection point shares one instance.
 */
package co.calrato.data.cheque.di

import co.calrato.data.cheque.repository.ChequeRepositoryImpl
import co.calrato.domain.cheque.repository.repository.ChequeRepository

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

@Module
interface RepoModule {

    @[Binds Singleton]
    fun provideChequeRepository(
        chequeRepositoryImpl: ChequeRepositoryImpl
    ): ChequeRepository

}
