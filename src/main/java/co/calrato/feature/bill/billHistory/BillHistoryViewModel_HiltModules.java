/*
 * Registers BillHistoryViewModel with Hilt's view model maps: BindsModule puts the view model into
 * the map of ViewModel instances, and KeyModule adds its class to the key set, both keyed by class
 * through LazyClassKey.
 */
package co.calrato.feature.bill.billHistory;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BillHistoryViewModel_HiltModules {
  private BillHistoryViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BillHistoryViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BillHistoryViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BillHistoryViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The returned true records BillHistoryViewModel's class as an entry in the Hilt view model
      // key set.
      return true;
    }
  }
}
