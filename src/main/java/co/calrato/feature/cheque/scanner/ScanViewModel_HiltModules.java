/*
 * Enrolls ScanViewModel in Hilt's view model map under its class key, in two parts. BindsModule
 * maps the key to the view model as a ViewModel. KeyModule adds the key to the key set with a true
 * marker.
 */
package co.calrato.feature.cheque.scanner;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@SuppressWarnings({
    "unchecked",
    "KotlinInternal"
})
public final class ScanViewModel_HiltModules {
  private ScanViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Abstract binding: Dagger reuses the ScanViewModel binding and exposes it as a ViewModel map
     * entry.
     */
    @Binds
    @IntoMap
    @LazyClassKey(
        ScanViewModel.class
    )
    @HiltViewModelMap
    public abstract ViewModel binds(ScanViewModel viewmodel);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(
        ScanViewModel.class
    )
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The true value only marks the key as present.
      return true;
    }
  }
}
