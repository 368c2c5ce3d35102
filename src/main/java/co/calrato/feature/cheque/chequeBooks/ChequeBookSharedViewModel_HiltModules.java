/*
 * Registers ChequeBookSharedViewModel with Hilt's view model maps through two Dagger modules.
 * BindsModule maps the class key to the view model binding, and KeyModule adds the same key,
 * paired with true, to the key set map.
 */
package co.calrato.feature.cheque.chequeBooks;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ChequeBookSharedViewModel_HiltModules {
  private ChequeBookSharedViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ChequeBookSharedViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ChequeBookSharedViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ChequeBookSharedViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The boolean carries no information; entering the class key into the key set is the
      // purpose.
      return true;
    }
  }
}
