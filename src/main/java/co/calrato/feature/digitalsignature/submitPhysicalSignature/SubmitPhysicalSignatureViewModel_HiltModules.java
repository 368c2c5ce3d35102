/*
 * Registers SubmitPhysicalSignatureViewModel with Hilt through two Dagger modules. BindsModule
 * places the injected instance into the view model map under the class key. KeyModule adds that
 * same class key to the Hilt key set, so both entries must keep identical keys for the lookup to
 * succeed.
 */
package co.calrato.feature.digitalsignature.submitPhysicalSignature;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SubmitPhysicalSignatureViewModel_HiltModules {
  private SubmitPhysicalSignatureViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SubmitPhysicalSignatureViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SubmitPhysicalSignatureViewModel viewModel);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SubmitPhysicalSignatureViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The boolean is only a placeholder value; only the presence of the class key in the key set
      // map counts.
      return true;
    }
  }
}
