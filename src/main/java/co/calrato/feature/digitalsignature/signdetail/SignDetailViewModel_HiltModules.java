/*
 * Registers SignDetailViewModel with Hilt through two Dagger modules. BindsModule places the
 * injected instance into the view model map under the class key. KeyModule adds the same class key
 * to the Hilt key set, so the two entries must keep matching keys.
 */
package co.calrato.feature.digitalsignature.signdetail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SignDetailViewModel_HiltModules {
  private SignDetailViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SignDetailViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SignDetailViewModel viewModel);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SignDetailViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The boolean is only a placeholder value; what matters is that the class key is present in
      // the key set map.
      return true;
    }
  }
}
