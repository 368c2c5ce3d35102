/*
 * Builds the ChequeApi client from the injected Retrofit instance. It is unscoped, so each request
 * for ChequeApi calls create again.
 */
package co.calrato.data.cheque.repository

import co.calrato.data.cheque.api.ChequeApi

import dagger.Module
import dagger.Provides

import retrofit2.Retrofit

@Module
class ServiceModule {

    @Provides
    fun provideChequeApi(retrofit: Retrofit): ChequeApi = retrofit.create(ChequeApi::class.java)

}
