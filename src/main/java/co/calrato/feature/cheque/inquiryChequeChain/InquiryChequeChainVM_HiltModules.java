/*
 * Adds InquiryChequeChainVM to Hilt's view model registry under its class key. BindsModule binds
 * the view model to the ViewModel type in the map. KeyModule enters the same key into the key set
 * with a true value.
 */
package co.calrato.feature.cheque.inquiryChequeChain;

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
public final class InquiryChequeChainVM_HiltModules {
  private InquiryChequeChainVM_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Abstract binding: the map value is the InquiryChequeChainVM itself, upcast to ViewModel,
     * with no extra construction code.
     */
    @Binds
    @IntoMap
    @LazyClassKey(
        InquiryChequeChainVM.class
    )
    @HiltViewModelMap
    public abstract ViewModel binds(InquiryChequeChainVM viewmodel);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(
        InquiryChequeChainVM.class
    )
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Constant marker; only the presence of the key in the set is used.
      return true;
    }
  }
}
