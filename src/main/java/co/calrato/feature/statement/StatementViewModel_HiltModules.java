/*
 * Registers StatementViewModel with Hilt's view model map: BindsModule maps its class key to the
 * instance as a ViewModel, and KeyModule puts the same key into the key set.
 */
package co.calrato.feature.statement;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class StatementViewModel_HiltModules {
  private StatementViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds rather than provides, so the map entry is the StatementViewModel from its factory
     * viewed as a ViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(StatementViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(StatementViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    // Marks the view model class as available in the lazy class key map.
    @Provides
    @IntoMap
    @LazyClassKey(StatementViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
