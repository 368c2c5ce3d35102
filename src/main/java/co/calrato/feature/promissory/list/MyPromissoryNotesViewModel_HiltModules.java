/*
 * Registers MyPromissoryNotesViewModel with Hilt's view model map in two halves keyed by the same
 * class.
 */
package co.calrato.feature.promissory.list;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MyPromissoryNotesViewModel_HiltModules {
  private MyPromissoryNotesViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Puts the view model into the Hilt map as a plain ViewModel; KeyModule must list the same key
     * class in the key set.
     */
    @Binds
    @IntoMap
    @LazyClassKey(MyPromissoryNotesViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MyPromissoryNotesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    // Marks the view model class as available in the lazy class key map.
    @Provides
    @IntoMap
    @LazyClassKey(MyPromissoryNotesViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
