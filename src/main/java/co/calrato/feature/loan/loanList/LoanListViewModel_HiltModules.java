/*
 * Registers LoanListViewModel with Hilt through two Dagger modules keyed lazily by the view-model
 * class. BindsModule binds it into the HiltViewModelMap, and KeyModule adds the class key to the
 * key-set map.
 */
package co.calrato.feature.loan.loanList;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LoanListViewModel_HiltModules {
  private LoanListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Bound as ViewModel so it is built without caller arguments.
     */
    @Binds
    @IntoMap
    @LazyClassKey(LoanListViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(LoanListViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LoanListViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The key-set entry's value is always true; the class key is what it adds.
      return true;
    }
  }
}
