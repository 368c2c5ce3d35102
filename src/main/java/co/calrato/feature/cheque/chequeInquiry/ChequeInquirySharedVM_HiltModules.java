/*
 * Enters ChequeInquirySharedVM into Hilt's view model map. BindsModule maps its class key to the
 * view model as a ViewModel, and KeyModule lists the same key in the key set so the key is
 * available before any view model is built.
 */
package co.calrato.feature.cheque.chequeInquiry;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ChequeInquirySharedVM_HiltModules {
  private ChequeInquirySharedVM_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The binding resolves through the view model's own factory only when the map entry is
     * requested.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ChequeInquirySharedVM.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ChequeInquirySharedVM vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Membership in the key set is signalled by the key; the value is always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ChequeInquirySharedVM.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
