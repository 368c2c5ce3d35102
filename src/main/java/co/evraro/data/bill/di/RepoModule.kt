/*
 * Dagger module that binds BillRepositoryImpl wherever BillRepository is injected, keeping one
 * instance per component because of @Singleton.
 */
package co.evraro.data.bill.di

import co.calrato.domain.bill.repository.BillRepository
import co.evraro.data.bill.repository.BillRepositoryImpl
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
interface RepoModule {

    @Binds
    @Singleton
    fun provideLoanRepository(
        billRepositoryImpl: BillRepositoryImpl
    ): BillRepository
}
