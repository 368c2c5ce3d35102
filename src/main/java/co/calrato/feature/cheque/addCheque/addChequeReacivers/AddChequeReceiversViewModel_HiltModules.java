/*
 * Registers AddChequeReceiversViewModel with Hilt's view-model lookup through two modules.
 * BindsModule maps the class key to the view model, and KeyModule adds that key to the set of
 * known view models, so both entries must name the same class.
 */
package co.calrato.feature.cheque.addCheque.addChequeReacivers;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AddChequeReceiversViewModel_HiltModules {
  private AddChequeReceiversViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes the injected view model as a plain ViewModel under its class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(AddChequeReceiversViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AddChequeReceiversViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The returned true only marks the key as present in the key set.
     */
    @Provides
    @IntoMap
    @LazyClassKey(AddChequeReceiversViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
