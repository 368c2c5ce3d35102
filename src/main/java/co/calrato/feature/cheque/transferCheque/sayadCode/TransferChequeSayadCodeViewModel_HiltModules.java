/*
 * Declares two Dagger modules that register TransferChequeSayadCodeViewModel with Hilt's
 * view-model map. KeyModule adds the class key to the set of known view-model keys, and
 * BindsModule maps the same class key to the ViewModel instance that Dagger builds.
 */
package co.calrato.feature.cheque.transferCheque.sayadCode;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TransferChequeSayadCodeViewModel_HiltModules {
  /**
   * The private constructor keeps this class a container for the two modules, never an object.
   */
  private TransferChequeSayadCodeViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TransferChequeSayadCodeViewModel.class)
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
    @LazyClassKey(TransferChequeSayadCodeViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(TransferChequeSayadCodeViewModel viewModel);
  }
}
