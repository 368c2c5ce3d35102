/*
 * Supplies the app-wide AuthApi by having the injected Retrofit instance build an implementation
 * of that interface.
 */
package co.calrato.data.auth.di

import co.calrato.data.auth.AuthApi
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
class AuthModule {
    @Provides
    @Singleton
    fun provideAuthService(
        retrofit: Retrofit,
    ): AuthApi {
        return retrofit.create(AuthApi::class.java)
    }
}
