/*
 * Registers PictureEkycViewModel in Hilt's view-model map. BindsModule maps the class key to the
 * injected instance, typed as ViewModel, and KeyModule adds the same class key to the key set.
 */
package co.calrato.feature.digitalsignature.ekyc.pictureEkyc;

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

    /**
     * The instance comes from the view model's own injection, so no provider body is needed here.
     */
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

    /**
     * The value true only marks membership, and Hilt checks the key set when deciding which view
     * models it can build.
     */
    @Provides
    @IntoMap
    @LazyClassKey(PictureEkycViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
