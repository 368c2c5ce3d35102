/*
 * Declares the two Dagger modules that register DigitalSignatureViewModel with Hilt's view-model
 * lookup, both keyed lazily by that class. BindsModule maps the key to the view model itself, and
 * KeyModule puts the same key into the key set with the value true.
 */
package co.calrato.feature.digitalsignature;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DigitalSignatureViewModel_HiltModules {
  private DigitalSignatureViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(DigitalSignatureViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(DigitalSignatureViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DigitalSignatureViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
