/*
 * Adds the kartabl sheet factory to Dagger's multibound set of SheetFactory implementations.
 */
package co.calrato.feature.kartabl.di

import co.calrato.feature.kartabl.sheet.KartablSheetFactory
import co.calrato.sheet.compose.SheetFactory
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoSet

@Module
abstract class KartablSheetFactoryModule {

    @Binds
    @IntoSet
    abstract fun bindKartablFactory(impl: KartablSheetFactory): SheetFactory
}
