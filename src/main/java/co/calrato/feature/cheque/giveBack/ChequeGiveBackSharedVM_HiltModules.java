/*
 * Registers ChequeGiveBackSharedVM with Hilt's view model lookup through two Dagger modules that
 * use the same lazy class key. KeyModule marks the class as a Hilt view model, and BindsModule
 * maps that key to the view model instance.
 */
package co.calrato.feature.cheque.giveBack;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ChequeGiveBackSharedVM_HiltModules {
  private ChequeGiveBackSharedVM_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ChequeGiveBackSharedVM.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value true carries no meaning of its own; only the key's presence in the key set
      // matters.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ChequeGiveBackSharedVM.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ChequeGiveBackSharedVM vm);
  }
}
