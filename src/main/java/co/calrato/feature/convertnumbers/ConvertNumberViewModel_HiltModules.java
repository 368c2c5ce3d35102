/*
 * Registers ConvertNumberViewModel in Hilt's view model maps through two Dagger modules keyed by
 * the same class.
 */
package co.calrato.feature.convertnumbers;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * This is a holder with a private constructor, and only the nested modules are used.
 */
public final class ConvertNumberViewModel_HiltModules {
  private ConvertNumberViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the concrete view model into the ViewModel map under its class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ConvertNumberViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ConvertNumberViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Puts the same key into the key-set map, where true only marks its presence.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ConvertNumberViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
