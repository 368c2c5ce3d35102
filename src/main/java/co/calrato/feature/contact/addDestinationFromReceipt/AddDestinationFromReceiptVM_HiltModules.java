/*
 * Registers AddDestinationFromReceiptVM with Hilt's view model lookup through two Dagger modules.
 * One binds the class into the view model map, and the other adds its class key to the key set.
 */
package co.calrato.feature.contact.addDestinationFromReceipt;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AddDestinationFromReceiptVM_HiltModules {
  private AddDestinationFromReceiptVM_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AddDestinationFromReceiptVM.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AddDestinationFromReceiptVM vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only the class key of this entry matters for the key set. The constant true just fills the
     * value slot.
     */
    @Provides
    @IntoMap
    @LazyClassKey(AddDestinationFromReceiptVM.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
