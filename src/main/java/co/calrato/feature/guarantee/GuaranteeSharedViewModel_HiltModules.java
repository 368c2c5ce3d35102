/*
 * Registers GuaranteeSharedViewModel in Hilt's view model map through two modules. BindsModule
 * maps the class key to the injected instance, typed as ViewModel. KeyModule adds the same class
 * key to the key set.
 */
package co.calrato.feature.guarantee;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class GuaranteeSharedViewModel_HiltModules {
  private GuaranteeSharedViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(GuaranteeSharedViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(GuaranteeSharedViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(GuaranteeSharedViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The constant value only marks the key as present; the class key carries the meaning.
      return true;
    }
  }
}
