/*
 * Registers ConfirmGiveBackChequeViewModel with Hilt's view model lookup through two Dagger
 * modules keyed by the same lazy class key. KeyModule adds the class to the Hilt view model key
 * set, and BindsModule maps that key to the view model itself.
 */
package co.calrato.feature.cheque.giveBack.confirm;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ConfirmGiveBackChequeViewModel_HiltModules {
  private ConfirmGiveBackChequeViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ConfirmGiveBackChequeViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The returned true has no meaning; only the key entry in the set matters.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ConfirmGiveBackChequeViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ConfirmGiveBackChequeViewModel vm);
  }
}
