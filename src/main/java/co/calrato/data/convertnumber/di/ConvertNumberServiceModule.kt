/*
 * Supplies ConvertNumberApi, the sole dependency of ConvertNumberRepositoryImpl, by calling create
 * on the injected Retrofit. The provider is unscoped.
 */
package co.calrato.data.convertnumber.di

import co.calrato.data.convertnumber.api.ConvertNumberApi

import dagger.Module
import dagger.Provides

import retrofit2.Retrofit

@Module
class ConvertNumberServiceModule {

    @Provides
    fun provideConvertNumberApi(retrofit: Retrofit): ConvertNumberApi = retrofit.create(ConvertNumberApi::class.java)

}
