/*
 * Hilt module in the singleton component that binds SheetNavigatorImpl as the single
 * SheetNavigator for the app.
 */
package co.teltania.sheet.impl

import co.calrato.sheet.api.SheetNavigator
import co.calrato.sheet.compose.SheetFactory
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.Multibinds
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
internal abstract class SheetRegistryModule {

    @Binds @Singleton
    abstract fun bindSheetNavigator(impl: SheetNavigatorImpl): SheetNavigator

    @Multibinds
    abstract fun sheetFactories(): Set<@JvmSuppressWildcards SheetFactory>
}
