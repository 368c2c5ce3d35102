/*
 * Provides GuaranteeApi by having the injected Retrofit instance generate it; the binding is
 * unscoped.
 */
package co.calrato.data.gurantee.di

import co.calrato.data.gurantee.api.GuaranteeApi

import dagger.Module
import dagger.Provides

import retrofit2.Retrofit

@Module
class ServiceModule {
    @Provides
    fun provideGuaranteeApi(retrofit: Retrofit): GuaranteeApi =
        retrofit.create(GuaranteeApi::class.java)
}
