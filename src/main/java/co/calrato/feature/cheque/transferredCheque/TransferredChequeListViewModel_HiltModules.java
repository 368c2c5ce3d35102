/*
 * Declares two Dagger modules that register TransferredChequeListViewModel with Hilt's view-model
 * map. KeyModule adds the class key to the set of known view-model keys, and BindsModule maps the
 * same class key to the ViewModel instance that Dagger builds.
 */
package co.calrato.feature.cheque.transferredCheque;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TransferredChequeListViewModel_HiltModules {
  /**
   * The private constructor keeps this class a container for the two modules.
   */
  private TransferredChequeListViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TransferredChequeListViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TransferredChequeListViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(TransferredChequeListViewModel viewModel);
  }
}
