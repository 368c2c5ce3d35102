/*
 * Registers LoanPaySharedVM with Hilt's view-model maps. BindsModule binds it as a ViewModel under
 * a lazy class key. KeyModule adds the same key, with the value true, to the key set that tells
 * Hilt this view model can be injected.
 */
package co.calrato.feature.loan.loanPay;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LoanPaySharedVM_HiltModules {
  private LoanPaySharedVM_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(LoanPaySharedVM.class)
    @HiltViewModelMap
    public abstract ViewModel binds(LoanPaySharedVM vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LoanPaySharedVM.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
