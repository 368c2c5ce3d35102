/*
 * Makes InquiryPaymentViewModel available through Hilt's view-model lookup. BindsModule places the
 * view model into the map keyed by its class. KeyModule adds the same class key to the key set
 * with the value true; only the key's presence matters, not the boolean.
 */
package co.calrato.feature.digitalsignature.ekyc.inquiryPaymentScreen;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class InquiryPaymentViewModel_HiltModules {
  private InquiryPaymentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(InquiryPaymentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(InquiryPaymentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(InquiryPaymentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
