/*
 * Registers KartablTimelineViewModel with Hilt through two Dagger modules keyed lazily by the
 * view-model class. BindsModule binds the view model into the HiltViewModelMap, and KeyModule adds
 * its class key to the key-set map.
 */
package co.calrato.feature.kartabl.timeline;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class KartablTimelineViewModel_HiltModules {
  private KartablTimelineViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map value is the view model itself, typed as ViewModel, so it is built with no
     * caller-supplied arguments.
     */
    @Binds
    @IntoMap
    @LazyClassKey(KartablTimelineViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(KartablTimelineViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(KartablTimelineViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the class key matters for this key-set entry; the value is always true.
      return true;
    }
  }
}
