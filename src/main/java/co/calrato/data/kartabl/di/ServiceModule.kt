/*
 * Creates KartablApi from the injected Retrofit; it is unscoped, so each injection runs create
 * again.
 */
package co.calrato.data.kartabl.di

import co.calrato.data.kartabl.api.KartablApi

import dagger.Module
import dagger.Provides

import retrofit2.Retrofit

@Module
class ServiceModule {

    @Provides
    fun provideKartablApi(retrofit: Retrofit): KartablApi = retrofit.create(KartablApi::class.java)
}
