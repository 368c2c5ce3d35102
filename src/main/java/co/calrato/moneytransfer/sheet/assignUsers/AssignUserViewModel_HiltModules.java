/*
 * Registers AssignUserViewModel with Hilt's view model map. BindsModule maps the class key to the
 * view model binding, and KeyModule puts the same key into Hilt's key set so the type can be
 * looked up.
 */
package co.calrato.moneytransfer.sheet.assignUsers;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AssignUserViewModel_HiltModules {
  private AssignUserViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds upcasts the injected view model to ViewModel under the lazy class key, so no wrapper
     * method runs.
     */
    @Binds
    @IntoMap
    @LazyClassKey(AssignUserViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AssignUserViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The returned true is only a marker; what counts is the key's presence in the set.
     */
    @Provides
    @IntoMap
    @LazyClassKey(AssignUserViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
