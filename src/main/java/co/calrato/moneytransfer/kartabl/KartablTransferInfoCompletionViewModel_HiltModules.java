/*
 * Registers KartablTransferInfoCompletionViewModel for Hilt's view model lookup. BindsModule binds
 * the class into the ViewModel map under a lazily resolved class key, and KeyModule puts the same
 * key into the key set with a constant true, marking it injectable.
 */
package co.calrato.moneytransfer.kartabl;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class KartablTransferInfoCompletionViewModel_HiltModules {
  private KartablTransferInfoCompletionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(KartablTransferInfoCompletionViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(KartablTransferInfoCompletionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(KartablTransferInfoCompletionViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
