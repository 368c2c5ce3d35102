/*
 * Registers IssuePromissorySharedViewModel in Hilt's view model map under a lazy class key.
 * BindsModule maps that key to the injected instance. KeyModule adds the same key with the
 * constant value true to the key set, which tells Hilt that this view model can be created.
 */
package co.calrato.feature.promissory.addPromissory;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class IssuePromissorySharedViewModel_HiltModules {
  private IssuePromissorySharedViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(IssuePromissorySharedViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(IssuePromissorySharedViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(IssuePromissorySharedViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
