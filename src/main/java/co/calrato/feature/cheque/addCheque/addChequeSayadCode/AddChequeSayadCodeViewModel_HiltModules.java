/*
 * Registers AddChequeSayadCodeViewModel with Hilt through two Dagger modules that share one class
 * key. KeyModule adds that key to the Hilt view-model key set, and BindsModule maps the same key
 * to the injected instance typed as ViewModel.
 */
package co.calrato.feature.cheque.addCheque.addChequeSayadCode;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AddChequeSayadCodeViewModel_HiltModules {
  private AddChequeSayadCodeViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AddChequeSayadCodeViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is a constant; the entry's key is what registers the class.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AddChequeSayadCodeViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AddChequeSayadCodeViewModel vm);
  }
}
