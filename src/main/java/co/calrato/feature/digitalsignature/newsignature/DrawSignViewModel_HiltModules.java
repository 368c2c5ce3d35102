/*
 * Registers DrawSignViewModel with Hilt through two Dagger modules. BindsModule puts the injected
 * instance into the view model map under the class key. KeyModule adds the same class key to the
 * Hilt key set, so the two entries must keep matching keys.
 */
package co.calrato.feature.digitalsignature.newsignature;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DrawSignViewModel_HiltModules {
  private DrawSignViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(DrawSignViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(DrawSignViewModel viewModel);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DrawSignViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The boolean is only a placeholder value; what matters is that the class key appears in the
      // key set map.
      return true;
    }
  }
}
