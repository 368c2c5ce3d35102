/*
 * Registers IdentityCheckViewModel with Hilt through two Dagger modules that share one lazy class
 * key. BindsModule adds the view model to Hilt's ViewModel map, and KeyModule records the class in
 * the key set that Hilt checks.
 */
package co.calrato.feature.forgetpassword.identitycheck;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class IdentityCheckViewModel_HiltModules {
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(IdentityCheckViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(IdentityCheckViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(IdentityCheckViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The boolean is only a marker; the key's presence is what Hilt reads.
      return true;
    }
  }

  private IdentityCheckViewModel_HiltModules() {
  }
}
