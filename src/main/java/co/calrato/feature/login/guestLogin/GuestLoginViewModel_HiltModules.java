/*
 * Registers GuestLoginViewModel with Hilt's view model map. BindsModule binds the view model as a
 * ViewModel entry keyed by its class in the @HiltViewModelMap map, and KeyModule adds a true entry
 * under the same class key to the map's key set.
 */
package co.calrato.feature.login.guestLogin;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class GuestLoginViewModel_HiltModules {
  private GuestLoginViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(GuestLoginViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(GuestLoginViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(GuestLoginViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
