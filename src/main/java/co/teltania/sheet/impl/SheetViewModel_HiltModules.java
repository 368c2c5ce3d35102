/*
 * Registers SheetViewModel with Hilt's ViewModel map: BindsModule puts the view model into the map
 * under its class key, and KeyModule adds that same class key to the map's key set.
 */
package co.teltania.sheet.impl;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SheetViewModel_HiltModules {
  private SheetViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds SheetViewModel to the ViewModel map under its class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(SheetViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SheetViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SheetViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key is being registered here; the value is a fixed true.
      return true;
    }
  }
}
