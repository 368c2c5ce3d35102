/*
 * Dagger module binding TransferRepositoryImpl as the TransferRepository, so anything injecting
 * the interface receives that implementation.
 */
package co.calrato.data.moneytransfer.di

import co.calrato.data.moneytransfer.repository.TransferRepositoryImpl
import co.calrato.domain.moneytransfer.TransferRepository
import dagger.Binds
import dagger.Module

@Module
interface RepoModule {
    @Binds
    fun bindTransferRepo(impl: TransferRepositoryImpl): TransferRepository
}
