/*
 * Registers BranchesSharedViewModel with Hilt. BindsModule maps its lazy class key to the instance
 * in the HiltViewModelMap, and KeyModule adds that same key with the value true to the KeySet map.
 */
package co.calrato.feature.branches;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * The private constructor keeps this grouping class from being instantiated; only its nested
 * modules are used.
 */
public final class BranchesSharedViewModel_HiltModules {
  private BranchesSharedViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BranchesSharedViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BranchesSharedViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BranchesSharedViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
