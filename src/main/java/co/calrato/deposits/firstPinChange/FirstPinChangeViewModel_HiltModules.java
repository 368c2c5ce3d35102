/*
 * Registers FirstPinChangeViewModel with Hilt through two Dagger modules. BindsModule adds it to a
 * ViewModel map keyed by its class name, and KeyModule marks that same key in a key set.
 */
package co.calrato.deposits.firstPinChange;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class FirstPinChangeViewModel_HiltModules {
  private FirstPinChangeViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(FirstPinChangeViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(FirstPinChangeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FirstPinChangeViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key's presence matters, so the value is a constant true.
      return true;
    }
  }
}
