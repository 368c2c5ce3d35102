/*
 * Adds MoneyTransferSheetFactory to Dagger's multibound set of SheetFactory, so code injecting
 * that set receives it with the other factories.
 */
package co.calrato.moneytransfer.di

import co.calrato.moneytransfer.sheet.MoneyTransferSheetFactory
import co.calrato.sheet.compose.SheetFactory
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoSet

@Module
abstract class MoneyTransferSheetModule {
    @Binds
    @IntoSet
    abstract fun bindMoneyTransferFactory(factory: MoneyTransferSheetFactory): SheetFactory
}
