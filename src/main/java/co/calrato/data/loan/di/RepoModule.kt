/*
 * Tells Dagger to supply LoanRepositoryImpl wherever LoanRepository is injected, with one instance
 * per Singleton-scoped component.
 */
package co.calrato.data.loan.di

import co.calrato.data.loan.repository.LoanRepositoryImpl
import co.calrato.domain.loan.repository.LoanRepository

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

@Module
interface RepoModule {
    @Singleton
    @Binds
    fun provideLoanRepository(cardRepositoryImpl: LoanRepositoryImpl): LoanRepository
}
