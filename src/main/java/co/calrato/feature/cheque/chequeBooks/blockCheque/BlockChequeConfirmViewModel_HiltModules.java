/*
 * Registers BlockChequeConfirmViewModel with Hilt's view model maps through two Dagger modules.
 * BindsModule maps the class key to the view model binding, and KeyModule adds the same key, with
 * the value true, to the key set.
 */
package co.calrato.feature.cheque.chequeBooks.blockCheque;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BlockChequeConfirmViewModel_HiltModules {
  private BlockChequeConfirmViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BlockChequeConfirmViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BlockChequeConfirmViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BlockChequeConfirmViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key's presence matters; the value is always true.
      return true;
    }
  }
}
