/*
 * Creates LoanApi from the injected Retrofit; it is unscoped, so each injection runs create again.
 */
package co.calrato.data.loan.di

import co.calrato.data.loan.api.LoanApi

import dagger.Module
import dagger.Provides

import retrofit2.Retrofit

@Module
class ServiceModule {

    @Provides
    fun provideLoanApi(retrofit: Retrofit): LoanApi = retrofit.create(LoanApi::class.java)
}
