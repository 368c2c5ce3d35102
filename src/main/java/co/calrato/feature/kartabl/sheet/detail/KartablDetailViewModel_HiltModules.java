/*
 * Registers KartablDetailViewModel with Hilt by class key. Unlike the directly injected view
 * model, BindsModule maps the class to its KartablDetailViewModelFactory under
 * HiltViewModelAssistedMap, so kartablId is supplied when the view model is created. KeyModule
 * adds the same key to the key set with the value true.
 */
package co.calrato.feature.kartabl.sheet.detail;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelAssistedMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class KartablDetailViewModel_HiltModules {
  private KartablDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(KartablDetailViewModel.class)
    @HiltViewModelAssistedMap
    public abstract Object bind(KartablDetailViewModelFactory factory);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(KartablDetailViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
