/*
 * Registers EkycViewModel with Hilt's view-model lookup through two modules. BindsModule puts the
 * view model into the map keyed by its class, and KeyModule adds that class to the key set. The
 * value true carries no information; only the key's presence counts.
 */
package co.calrato.feature.digitalsignature.ekyc;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class EkycViewModel_HiltModules {
  private EkycViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(EkycViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(EkycViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(EkycViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
