/*
 * Makes KartablTimelineViewModel reachable through Hilt's view model map, using two entries keyed
 * by its class. BindsModule stores the view model as a ViewModel. KeyModule records the same key
 * in the key set with a true marker.
 */
package co.calrato.feature.cheque.inquiryChequeChain.timeline;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@SuppressWarnings({
    "unchecked",
    "KotlinInternal"
})
public final class KartablTimelineViewModel_HiltModules {
  private KartablTimelineViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The binding needs no body, since KartablTimelineViewModel is supplied as is under the
     * ViewModel type.
     */
    @Binds
    @IntoMap
    @LazyClassKey(
        KartablTimelineViewModel.class
    )
    @HiltViewModelMap
    public abstract ViewModel binds(KartablTimelineViewModel viewmodel);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(
        KartablTimelineViewModel.class
    )
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value carries no meaning beyond marking the key as present.
      return true;
    }
  }
}
