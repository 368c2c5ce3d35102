/*
 * Registers BranchesSelectionViewModel with Hilt. BindsModule maps its lazy class key to the
 * instance in the HiltViewModelMap, and KeyModule adds that same key with the value true to the
 * KeySet map.
 */
package co.calrato.feature.branches;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * The private constructor stops instantiation; the class is only a container for the two modules.
 */
public final class BranchesSelectionViewModel_HiltModules {
  private BranchesSelectionViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BranchesSelectionViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BranchesSelectionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BranchesSelectionViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
