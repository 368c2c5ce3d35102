/*
 * Registers LoanPaySelectDepositViewModel with Hilt's view-model maps. BindsModule binds the
 * concrete view model as a ViewModel in a map keyed lazily by its class. KeyModule puts a true
 * entry under the same key into the key set, which Hilt uses to decide which view models it can
 * inject.
 */
package co.calrato.feature.loan.loanPay;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LoanPaySelectDepositViewModel_HiltModules {
  private LoanPaySelectDepositViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(LoanPaySelectDepositViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(LoanPaySelectDepositViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LoanPaySelectDepositViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
