/*
 * Dagger module that binds AppSharedPreferences as the one singleton AppPreference, so injecting
 * the interface yields that implementation.
 */
package co.calrato.core.di

import co.calrato.core.data.AppSharedPreferences
import co.calrato.core.domain.AppPreference
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
interface PreferenceModule {

    @Binds @Singleton
    fun bindAppPreferences(impl: AppSharedPreferences): AppPreference
}
