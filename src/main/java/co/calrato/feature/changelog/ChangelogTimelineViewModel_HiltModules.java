/*
 * Declares the two Hilt modules that register ChangelogTimelineViewModel. BindsModule puts it into
 * the ViewModel map under its class key, and KeyModule adds that same key to the Hilt view model
 * key set.
 */
package co.calrato.feature.changelog;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ChangelogTimelineViewModel_HiltModules {
  private ChangelogTimelineViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ChangelogTimelineViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ChangelogTimelineViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ChangelogTimelineViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key's presence in the set matters, so the value is the constant true.
      return true;
    }
  }
}
