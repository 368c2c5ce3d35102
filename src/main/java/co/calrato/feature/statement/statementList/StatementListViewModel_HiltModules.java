/*
 * Registers StatementListViewModel with Hilt's view model maps through two Dagger modules.
 * BindsModule maps the class key to the view model itself, and KeyModule adds the same class key
 * to a key set with the value true.
 */
package co.calrato.feature.statement.statementList;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class StatementListViewModel_HiltModules {
  private StatementListViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(StatementListViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(StatementListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(StatementListViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is a fixed true, so the entry's key carries the information.
      return true;
    }
  }
}
