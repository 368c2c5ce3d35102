/*
 * Registers EditKartablViewModel with Hilt through two Dagger modules keyed lazily by the
 * view-model class. BindsModule puts the assisted factory into the HiltViewModelAssistedMap, and
 * KeyModule adds the same class key to the key-set map.
 */
package co.calrato.feature.kartabl.sheet.edit;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelAssistedMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class EditKartablViewModel_HiltModules {
  private EditKartablViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Bound as Object because the map value is the factory, which must be called with the string
     * argument.
     */
    @Binds
    @IntoMap
    @LazyClassKey(EditKartablViewModel.class)
    @HiltViewModelAssistedMap
    public abstract Object bind(EditKartablViewModelFactory factory);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(EditKartablViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // This entry adds the class key to the key set; its value is a constant true.
      return true;
    }
  }
}
