/*
 * Dagger module supplying one singleton-scoped TransferMoneyApi, which Retrofit generates from the
 * interface's annotated methods.
 */
package co.calrato.data.moneytransfer.di

import co.calrato.data.moneytransfer.api.TransferMoneyApi
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
class ServiceModule {
    @Provides
    @Singleton
    fun provideTransferAPI(retrofit: Retrofit): TransferMoneyApi =
        retrofit.create(TransferMoneyApi::class.java)
}
