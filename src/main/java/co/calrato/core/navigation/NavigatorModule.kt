/*
 * Hilt binding that resolves each injected Navigator to the singleton AppNavigator, so every
 * caller shares one action flow.
 */
package co.calrato.core.navigation

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface NavigatorModule {
    @Binds
    fun bindAppNavigator(
        impl: AppNavigator
    ): Navigator
}
