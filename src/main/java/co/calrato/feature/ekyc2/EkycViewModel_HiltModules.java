/*
 * Makes EkycViewModel available through Hilt's view-model lookup. BindsModule puts the view model
 * into a map under its class key, and KeyModule records the same class key in a key set.
 */
package co.calrato.feature.ekyc2;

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

    /**
     * Only the key's presence matters, and the value is always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(EkycViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
