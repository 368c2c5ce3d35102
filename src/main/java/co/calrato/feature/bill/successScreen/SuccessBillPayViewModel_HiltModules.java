/*
 * Declares two Dagger modules that register SuccessBillPayViewModel with Hilt's view-model maps.
 * Both are keyed lazily by the view-model class, so one key names both entries.
 */
package co.calrato.feature.bill.successScreen;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SuccessBillPayViewModel_HiltModules {
  private SuccessBillPayViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the class to the key set. The true value only marks presence, and nothing is
     * constructed.
     */
    @Provides
    @IntoMap
    @LazyClassKey(SuccessBillPayViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Maps the injected SuccessBillPayViewModel to ViewModel under the same class key, so the key
     * set and the value map line up.
     */
    @Binds
    @IntoMap
    @LazyClassKey(SuccessBillPayViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SuccessBillPayViewModel vm);
  }
}
