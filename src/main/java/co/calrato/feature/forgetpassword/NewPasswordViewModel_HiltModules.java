/*
 * Registers NewPasswordViewModel with Hilt through two Dagger modules that share one lazy class
 * key. BindsModule puts the view model into Hilt's ViewModel map, and KeyModule marks the class in
 * Hilt's key set.
 */
package co.calrato.feature.forgetpassword;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class NewPasswordViewModel_HiltModules {
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(NewPasswordViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(NewPasswordViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(NewPasswordViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the presence of the key matters; the boolean is a marker.
      return true;
    }
  }

  private NewPasswordViewModel_HiltModules() {
  }
}
