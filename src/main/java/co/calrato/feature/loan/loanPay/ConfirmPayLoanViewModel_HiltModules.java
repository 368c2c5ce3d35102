/*
 * Registers ConfirmPayLoanViewModel with Hilt's view-model maps. BindsModule puts the view model
 * into the map of ViewModel bindings keyed by its class. KeyModule adds the same class key to the
 * key set that Hilt uses to tell which view models it can inject.
 */
package co.calrato.feature.loan.loanPay;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ConfirmPayLoanViewModel_HiltModules {
  private ConfirmPayLoanViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ConfirmPayLoanViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ConfirmPayLoanViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ConfirmPayLoanViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
