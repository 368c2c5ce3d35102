/*
 * Holds two Dagger modules that register SuccessScreenViewModel in Hilt's view model maps, both
 * keyed by the same lazy class key.
 */
package co.calrato.moneytransfer.success;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SuccessScreenViewModel_HiltModules {
  private SuccessScreenViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Puts a true entry into the key-set map so Hilt records that this view model class exists.
     */
    @Provides
    @IntoMap
    @LazyClassKey(SuccessScreenViewModel.class)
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
     * Binds the injected view model as a ViewModel in the map Hilt reads when building it.
     */
    @Binds
    @IntoMap
    @LazyClassKey(SuccessScreenViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SuccessScreenViewModel vm);
  }
}
