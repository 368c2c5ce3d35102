/*
 * Supplies CertificateApi by having the injected Retrofit instance generate it. The binding is
 * unscoped, so create runs for each injection.
 */
package co.calrato.data.digitalsignature.di

import co.calrato.data.digitalsignature.api.CertificateApi

import dagger.Module
import dagger.Provides

import retrofit2.Retrofit

@Module
class ServiceModule {

    @Provides
    fun provideLoanApi(retrofit: Retrofit): CertificateApi =
        retrofit.create(CertificateApi::class.java)
}
