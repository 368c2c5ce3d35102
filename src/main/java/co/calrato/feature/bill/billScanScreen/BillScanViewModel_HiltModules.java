/*
 * Declares two Dagger modules that register BillScanViewModel with Hilt's view-model maps. Both
 * are keyed lazily by the view-model class, so one key names both entries.
 */
package co.calrato.feature.bill.billScanScreen;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BillScanViewModel_HiltModules {
  private BillScanViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the class to the key set. The true value only flags presence, so no view model is built
     * here.
     */
    @Provides
    @IntoMap
    @LazyClassKey(BillScanViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Puts the injected BillScanViewModel into the ViewModel map under the key the key set uses.
     */
    @Binds
    @IntoMap
    @LazyClassKey(BillScanViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BillScanViewModel vm);
  }
}
