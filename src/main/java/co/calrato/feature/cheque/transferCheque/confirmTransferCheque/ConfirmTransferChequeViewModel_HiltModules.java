/*
 * Registers ConfirmTransferChequeViewModel in Hilt's view model map through BindsModule. KeyModule
 * adds a marker under the same class key to the key-set map, so both entries match.
 */
package co.calrato.feature.cheque.transferCheque.confirmTransferCheque;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ConfirmTransferChequeViewModel_HiltModules {
  private ConfirmTransferChequeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ConfirmTransferChequeViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ConfirmTransferChequeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ConfirmTransferChequeViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the presence of the entry matters; the value is always true.
      return true;
    }
  }
}
