/*
 * Registers PictureEkycViewModel with Hilt's view-model map: BindsModule maps its class key to the
 * ViewModel instance, and KeyModule adds the same key to the key set Hilt uses to know which view
 * models exist.
 */
package co.calrato.feature.ekyc2.pictureEkyc;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PictureEkycViewModel_HiltModules {
  private PictureEkycViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PictureEkycViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PictureEkycViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PictureEkycViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key matters here; the constant true just marks membership in the set.
      return true;
    }
  }
}
