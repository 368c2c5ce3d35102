/*
 * Creates ProvincesApi from the injected Retrofit; this provider is unscoped, so each injection
 * calls create again.
 */
package co.calrato.data.branches.di

import co.calrato.data.branches.api.ProvincesApi
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
class ServiceModule {
    @Provides
    fun provideProvincesApi(
        retrofit: Retrofit
    ): ProvincesApi {
        return retrofit.create(ProvincesApi::class.java)
    }
}
