/*
 * Adds AuthSheetFactory to Dagger's multibound Set<SheetFactory>, so anything that injects that
 * set receives it.
 */
package co.calrato.feature.di

import co.calrato.feature.AuthSheetFactory
import co.calrato.sheet.compose.SheetFactory
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoSet

@Module
abstract class AuthSheetFactoryModule {
    @Binds @IntoSet
    abstract fun bindAuthSheetFactory(
        f: AuthSheetFactory
    ): SheetFactory
}
