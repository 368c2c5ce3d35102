/*
 * Registers KartablSharedViewModel with Hilt's view-model lookup in two maps, both keyed lazily by
 * the class. BindsModule puts the injected view model into the HiltViewModelMap map. KeyModule
 * adds an entry with the value true under the same key to the key set.
 */
package co.calrato.feature.kartabl;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class KartablSharedViewModel_HiltModules {
  private KartablSharedViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(KartablSharedViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(KartablSharedViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(KartablSharedViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
