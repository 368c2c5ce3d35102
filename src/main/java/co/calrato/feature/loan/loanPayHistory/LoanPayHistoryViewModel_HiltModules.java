/*
 * Registers LoanPayHistoryViewModel in Hilt's view-model maps under its class key, using two
 * Dagger modules. BindsModule puts the view model into the map of ViewModel bindings. KeyModule
 * puts a true marker into the key set. The outer class only groups the two modules and cannot be
 * instantiated.
 */
package co.calrato.feature.loan.loanPayHistory;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LoanPayHistoryViewModel_HiltModules {
  private LoanPayHistoryViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(LoanPayHistoryViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(LoanPayHistoryViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LoanPayHistoryViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
