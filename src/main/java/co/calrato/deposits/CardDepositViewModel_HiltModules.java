/*
 * Registers CardDepositViewModel with Hilt through two Dagger modules. BindsModule puts it into a
 * ViewModel map keyed by its class name, and KeyModule marks that same key in a key set.
 */
package co.calrato.deposits;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CardDepositViewModel_HiltModules {
  private CardDepositViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CardDepositViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CardDepositViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CardDepositViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key's presence in the set matters, so the value is a constant true.
      return true;
    }
  }
}
