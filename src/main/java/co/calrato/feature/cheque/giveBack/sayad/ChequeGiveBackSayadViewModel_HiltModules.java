/*
 * Registers ChequeGiveBackSayadViewModel with Hilt's view model lookup through two map entries,
 * each keyed by the view model class. BindsModule maps that key to the view model as a ViewModel.
 * KeyModule puts the same key into the key set with a boolean marker.
 */
package co.calrato.feature.cheque.giveBack.sayad;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@SuppressWarnings({
    "unchecked",
    "KotlinInternal"
})
public final class ChequeGiveBackSayadViewModel_HiltModules {
  // The private constructor keeps this outer class as a grouping for the two modules only.
  private ChequeGiveBackSayadViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(
        ChequeGiveBackSayadViewModel.class
    )
    @HiltViewModelMap
    public abstract ViewModel binds(ChequeGiveBackSayadViewModel viewmodel);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(
        ChequeGiveBackSayadViewModel.class
    )
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The boolean is only a presence marker; the map key is what registers the view model.
      return true;
    }
  }
}
