/*
 * Registers GiveBackChequeDetailViewModel with Hilt's view model lookup through two Dagger modules
 * sharing one lazy class key. KeyModule puts the class into the Hilt view model key set, and
 * BindsModule maps the same key to the view model instance.
 */
package co.calrato.feature.cheque.giveBack.detail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class GiveBackChequeDetailViewModel_HiltModules {
  private GiveBackChequeDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(GiveBackChequeDetailViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The constant true is never interpreted; the map entry's key is what signals registration.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(GiveBackChequeDetailViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(GiveBackChequeDetailViewModel vm);
  }
}
