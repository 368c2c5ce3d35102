/*
 * Provides ProfileApi by asking the injected Retrofit to create it; unscoped, so each injection
 * makes a new instance.
 */
package co.calrato.data.profile.di

import co.calrato.data.profile.ProfileApi
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
class ServiceModule {

    @Provides
    fun provideProfileApi(retrofit: Retrofit): ProfileApi {
        return retrofit.create(ProfileApi::class.java)
    }
}
