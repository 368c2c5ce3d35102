/*
 * Binds the repository interfaces to their implementations for Dagger, so code asking for
 * DepositRepository, StatementRepository or CardRepository receives the matching Impl class;
 * @Singleton means one shared instance per component that installs this module.
 */
package co.calrato.data.di

import co.calrato.data.repository.CardRepositoryImpl
import co.calrato.data.repository.DepositRepositoryImpl
import co.calrato.data.repository.StatementRepositoryImpl
import co.calrato.deposits.repository.CardRepository
import co.calrato.deposits.repository.DepositRepository
import co.calrato.deposits.repository.StatementRepository
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
interface RepoModule {

    @Binds
    @Singleton
    fun bindDepositRepository(remoteDeposits: DepositRepositoryImpl): DepositRepository

    @Binds
    @Singleton
    fun bindDepositStatementRepository(stateDeposits: StatementRepositoryImpl): StatementRepository

    @Binds
    @Singleton
    fun provideCardRepository(cardRepositoryImpl: CardRepositoryImpl): CardRepository
}
