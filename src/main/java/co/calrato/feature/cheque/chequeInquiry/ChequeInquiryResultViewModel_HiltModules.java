/*
 * Adds ChequeInquiryResultViewModel to Hilt's view model map and key set under its class key. Hilt
 * can then list the key up front and create the view model only when the entry is looked up.
 */
package co.calrato.feature.cheque.chequeInquiry;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ChequeInquiryResultViewModel_HiltModules {
  private ChequeInquiryResultViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Maps the class key to the view model, typed as ViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ChequeInquiryResultViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ChequeInquiryResultViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The returned true is a placeholder value; the key is what puts the class into the key set.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ChequeInquiryResultViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
