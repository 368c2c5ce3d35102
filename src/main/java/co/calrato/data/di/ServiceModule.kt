/*
 * Builds Retrofit service proxies for the deposit, statement and card APIs from the injected
 * Retrofit instance; the providers are unscoped, so each injection calls create again and gets a
 * new proxy.
 */
package co.calrato.data.di

import co.calrato.data.api.CardApi
import co.calrato.data.api.DepositApi
import co.calrato.data.api.StatementApi
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
class ServiceModule {

    @Provides
    fun provideDepositAPI(retrofit: Retrofit): DepositApi {
        return retrofit.create(DepositApi::class.java)
    }

    @Provides
    fun provideStatementAPI(retrofit: Retrofit): StatementApi {
        return retrofit.create(StatementApi::class.java)
    }

    @Provides
    fun provideCardApi(retrofit: Retrofit): CardApi {
        return retrofit.create(CardApi::class.java)
    }
}
