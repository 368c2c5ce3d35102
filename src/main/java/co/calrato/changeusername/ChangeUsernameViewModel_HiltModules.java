/*
 * Registers ChangeUsernameViewModel with Hilt's view model maps through two Dagger modules sharing
 * one lazy class key. BindsModule maps the key to the view model binding, and KeyModule adds the
 * same key to the key set.
 */
package co.calrato.changeusername;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ChangeUsernameViewModel_HiltModules {
  private ChangeUsernameViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ChangeUsernameViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ChangeUsernameViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The true value only marks that the key is present.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ChangeUsernameViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
